package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of layout activity_table_position, in the shape the data binding compiler generates.
 */
public abstract class ActivityTablePositionBinding extends ViewOnlyBinding {
    protected ActivityTablePositionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
