/*
 * Abstract binding for a layout whose only bound view is a RecyclerView; the generated subclass
 * passes that view in, and it is held here as a public, final, non-null field.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FragmentTablePositionBinding extends ViewOnlyBinding {
    @NonNull public final RecyclerView recyclerview;

    protected FragmentTablePositionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
    }
}
