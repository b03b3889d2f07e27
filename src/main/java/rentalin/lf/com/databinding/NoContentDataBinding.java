/*
 * Abstract binding of the no-content layout. It holds the layout's one TextView, which the
 * generated subclass passes in, as a public final field that callers can set.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout no_content_data, in the data binding generator's shape.
 */
public abstract class NoContentDataBinding extends ViewOnlyBinding {

    @NonNull
    public final TextView text;

    protected NoContentDataBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
}
