/*
 * Maps the no-content layout into a two-slot bindings array. The root is found by its tag at index
 * 0, and the TextView by R.id.text at index 1.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rentalin.lf.com.R;

public class NoContentDataBindingImpl extends NoContentDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is the root (tag layout/no_content_data_0).
        sViewsWithIds = new SparseIntArray();
        // The 1 is the bindings-array slot that the constructor later casts to TextView.
        sViewsWithIds.put(R.id.text, 1);
    }

    @NonNull
    private final ViewGroup mboundView0;

    public NoContentDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 2 makes room for the root plus the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NoContentDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1]);
        // The root is kept as a ViewGroup so its layout tag can be cleared; setRootTag then stores
        // the binding on it.
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
