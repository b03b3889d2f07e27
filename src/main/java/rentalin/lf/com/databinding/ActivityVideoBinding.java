package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of layout activity_video, in the shape the data binding compiler generates.
 */
public abstract class ActivityVideoBinding extends ViewOnlyBinding {
    protected ActivityVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
