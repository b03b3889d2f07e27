/*
 * Maps the outdated-app layout into five slots with mapBindings, root at 0 and the four ids at 1
 * to 4, then passes them to the base constructor. The root's layout tag is cleared and the binding
 * is attached to the root. invalidateAll runs last.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import rentalin.lf.com.R;

public class ActivityOutdatedAppBindingImpl extends ActivityOutdatedAppBinding {
    @Nullable private static final IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.button, 4);
    }

    public ActivityOutdatedAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityOutdatedAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in reverse because the base constructor takes button, text, title,
        // toolbar: button is slot 4 and toolbar is slot 1.
        super(bindingComponent, root, 0,
                (Button) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (Toolbar) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
