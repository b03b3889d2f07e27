/*
 * Maps the favourites screen into a four-slot array with mapBindings. The root is at 0, and
 * toolbar, list and empty text are at 1 to 3 as sViewsWithIds says. Slots 1 to 3 then go to the
 * base constructor.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import rentalin.lf.com.R;

public class ActivityFavoritosBindingImpl extends ActivityFavoritosBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is the root (tag layout/activity_favoritos_0).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.empty, 3);
    }

    public ActivityFavoritosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityFavoritosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Toolbar) bindings[1],
                (RecyclerView) bindings[2],
                (TextView) bindings[3]);
        // The root's layout tag is cleared once mapping is done, then setRootTag attaches this
        // binding. invalidateAll runs last, after every field is set.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
