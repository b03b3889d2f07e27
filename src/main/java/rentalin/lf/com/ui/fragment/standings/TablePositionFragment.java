/*
 * Base fragment for a list screen. onCreateView inflates the data-bound layout, reads an ArrayList
 * of AbstractTablePosition from its arguments under SHOW_DATA, and sets up the RecyclerView's
 * layout and dividers. If no list is found, the host activity is finished. This class attaches no
 * adapter; filling the list goes through changeData, which subclasses supply.
 */
package rentalin.lf.com.ui.fragment.standings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rentalin.lf.com.R;
import rentalin.lf.com.adapter.livescore.standings.AbstractTablePosition;
import rentalin.lf.com.databinding.FragmentTablePositionBinding;
import rentalin.lf.com.ui.decorator.DividerEndItemDecoration;
import rentalin.lf.com.ui.decorator.DividerItemDecoration;

import java.util.ArrayList;

public abstract class TablePositionFragment extends Fragment {

    /**
     * Argument key that onCreateView looks up; without it the fragment closes its activity.
     */
    protected static final String SHOW_DATA = "SHOW_DATA";
    protected ArrayList<AbstractTablePosition> data;
    protected FragmentTablePositionBinding mBinding;

    public TablePositionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_table_position, container, false);
        View view = mBinding.getRoot();

        // Both branches run shouldKillFragment. In the else branch it finishes the activity only
        // while data is still null, which always holds on a first creation.
        if (getArguments() != null && getArguments().containsKey(SHOW_DATA)) {
            // getParcelableArrayList can return null when the stored value is null or of another
            // type. shouldKillFragment then finishes the activity, and setupRecyclerview still
            // runs on the new view.
            data = getArguments().getParcelableArrayList(SHOW_DATA);
            shouldKillFragment();
            setupRecyclerview();
        } else {
            shouldKillFragment();
        }
        return view;
    }

    private void shouldKillFragment() {
        if (data == null && getActivity() != null) {
            getActivity().finish();
        }
    }


    public void setupRecyclerview() {

        mBinding.recyclerview.setHasFixedSize(true);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerview.setLayoutManager(mLayoutManager);
        // addItemDecoration appends, so every call adds another pair of dividers. onCreateView
        // builds a fresh binding each time, so each new RecyclerView starts with none.
        mBinding.recyclerview.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(mBinding.recyclerview.getContext(), R.drawable.custom_dividerrecyclerview)));
        mBinding.recyclerview.addItemDecoration(new DividerEndItemDecoration(ContextCompat.getDrawable(mBinding.recyclerview.getContext(), R.drawable.custom_dividerrecyclerview)));
    }

    public abstract void changeData(ArrayList<AbstractTablePosition> newData);

}
