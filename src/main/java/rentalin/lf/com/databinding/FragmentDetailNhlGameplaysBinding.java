package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of layout fragment_detail_nhl_gameplays, in the shape the data binding compiler generates.
 */
public abstract class FragmentDetailNhlGameplaysBinding extends ViewOnlyBinding {
    protected FragmentDetailNhlGameplaysBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
