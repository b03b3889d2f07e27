/*
 * Collects the game detail layout into a seven-slot array with mapBindings: one slot for the root
 * and six for the ids in sViewsWithIds. Slots 1 to 6 go to the base constructor. Slot 0, the root
 * view, is kept as mboundView0, and its tag is cleared through that field.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rentalin.lf.com.R;

public class ActivityLivescoreDetailBindingImpl extends ActivityLivescoreDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is the root (tag layout/activity_livescore_detail_0).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.homeTeam, 3);
        sViewsWithIds.put(R.id.awayTeam, 4);
        sViewsWithIds.put(R.id.score, 5);
        sViewsWithIds.put(R.id.status, 6);
    }

    @NonNull
    private final ViewGroup mboundView0;

    public ActivityLivescoreDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityLivescoreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Toolbar) bindings[1],
                (SwipeRefreshLayout) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // The binding is attached to the root only after its tag is cleared, and invalidateAll
        // runs once all fields are set.
        setRootTag(root);
        invalidateAll();
    }
}
