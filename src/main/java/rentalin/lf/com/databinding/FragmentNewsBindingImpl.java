/*
 * Maps the news layout into a two-slot array. The root itself is used as the swipe-refresh layout
 * at index 0, and the id table places the recycler view at 1. After the parent takes both views,
 * the root's layout tag is cleared, this binding is stored on the root and a first binding pass is
 * requested.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import rentalin.lf.com.R;

/**
 * Maps the views of layout/fragment_news by id (index 0 is the tagged root).
 */
public class FragmentNewsBindingImpl extends FragmentNewsBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The swipe-refresh layout needs no entry here because it is the root, which mapBindings
        // finds by its tag.
        sViewsWithIds.put(R.id.recyclerview, 1);
    }

    public FragmentNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root at 0 and the recycler view at 1, the highest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] must be a SwipeRefreshLayout root, or this cast throws ClassCastException.
        super(bindingComponent, root, 0,
                (SwipeRefreshLayout) bindings[0],
                (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
