package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of layout navigation_header, in the shape the data binding compiler generates.
 */
public abstract class NavigationHeaderBinding extends ViewOnlyBinding {
    protected NavigationHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
