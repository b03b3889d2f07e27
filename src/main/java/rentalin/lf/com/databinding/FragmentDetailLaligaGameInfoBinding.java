package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of layout fragment_detail_laliga_game_info, in the shape the data binding compiler generates.
 */
public abstract class FragmentDetailLaligaGameInfoBinding extends ViewOnlyBinding {
    protected FragmentDetailLaligaGameInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
