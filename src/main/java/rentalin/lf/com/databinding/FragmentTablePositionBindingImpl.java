/*
 * Builds the table-position binding from an inflated root. mapBindings collects the single tagged
 * view, and the private constructor casts it to the RecyclerView that the base class stores.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentTablePositionBindingImpl extends FragmentTablePositionBinding {
    @Nullable private static final IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds = null;

    public FragmentTablePositionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 sizes the bindings array; with no includes and no id map, only the tagged
        // root fills it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    // The root view is the list itself (index 0).
    private FragmentTablePositionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        // Clears the layout tag that mapBindings used to find the view, so setRootTag can then
        // store the binding on the root.
        this.recyclerview.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind; ViewOnlyBinding's executeBindings only
        // clears that flag.
        invalidateAll();
    }
}
