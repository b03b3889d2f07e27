/*
 * Maps the livescore layout into a four-slot array through mapBindings: the root sits at index 0,
 * and the id table places the swipe-refresh layout, recycler view and empty-content view at
 * indexes 1 to 3. Those three go to the parent's fields, while the root is kept here, has its
 * layout tag cleared, has this binding stored on it and then has a first binding pass requested.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import rentalin.lf.com.R;

public class FragmentLivescoreBindingImpl extends FragmentLivescoreBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is the root (tag layout/fragment_livescore_0).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.noContent, 3);
    }

    @NonNull
    private final ViewGroup mboundView0;

    public FragmentLivescoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one more than the highest mapped index, 3; adding a view means adding an id entry
        // and raising this size to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentLivescoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (SwipeRefreshLayout) bindings[1],
                (RecyclerView) bindings[2],
                (View) bindings[3]);
        // The root is cast to ViewGroup, so a non-group root would throw ClassCastException here.
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
