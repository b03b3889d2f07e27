/*
 * Base of the per-league live-score pages. onCreateView builds the list and starts the first fetch
 * with the spinner on. obtenerDatos asks the live scores client for getLeague's id, and its
 * callback fills the adapter and switches between the list and the no-content view. onDestroyView
 * clears mBinding, and each callback returns early when the binding is null or there is no
 * activity, so a late reply touches no views.
 */
package rentalin.lf.com.ui.fragment.livescore;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rentalin.lf.com.R;
import rentalin.lf.com.adapter.livescore.LivescoreAdapter;
import rentalin.lf.com.databinding.FragmentLivescoreBinding;
import rentalin.lf.com.model.livescore.EnumLunoSoftwareLeagueId;
import rentalin.lf.com.model.livescore.Match;
import rentalin.lf.com.utils.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The games of one league, fetched when the view is created and on pull-to-refresh. Subclasses
 * give the league.
 */
public abstract class LivescoreFragment extends Fragment {

    private FragmentLivescoreBinding mBinding;
    private LivescoreAdapter livescoreAdapter;

    /**
     * Called on every fetch, so it must return the same league each time; every subclass returns
     * one constant.
     */
    protected abstract EnumLunoSoftwareLeagueId getLeague();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_livescore, container, false);

        livescoreAdapter = new LivescoreAdapter(getActivity());
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerview.setAdapter(livescoreAdapter);
        mBinding.swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        obtenerDatos();
                    }
                }
        );

        // Turned on by hand because setRefreshing does not call onRefresh; without it the first
        // fetch shows no spinner.
        mBinding.swipeRefreshLayout.setRefreshing(true);
        obtenerDatos();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so pending callbacks can tell the view is gone. The next onCreateView builds a
        // new binding and a new adapter.
        mBinding = null;
    }

    private void obtenerDatos() {
        RetrofitClient.getApiClientLivescore().getResults(getLeague().getId(), null, null)
                .enqueue(new Callback<List<Match>>() {
                    @Override
                    public void onResponse(Call<List<Match>> call, Response<List<Match>> response) {
                        // A reply can arrive after onDestroyView or after the fragment is
                        // detached. Both checks keep it from reaching the cleared binding.
                        if (getActivity() == null || mBinding == null) return;
                        // Anything but a 200 with a body leaves the list as it was.
                        if (response.code() == 200 && response.body() != null) {
                            List<Match> matches = response.body();
                            livescoreAdapter.setMatches(matches);
                            // Only a 200 reply gets here. Its list decides which view shows: 0
                            // matches shows the no-content view and hides the list, while 3
                            // matches does the reverse.
                            boolean empty = matches.isEmpty();
                            mBinding.noContent.setVisibility(empty ? View.VISIBLE : View.GONE);
                            mBinding.recyclerview.setVisibility(empty ? View.GONE : View.VISIBLE);
                        }
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<List<Match>> call, Throwable t) {
                        // Same guard as onResponse. A failure keeps whatever list was already
                        // shown.
                        if (getActivity() == null || mBinding == null) return;
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }
}
