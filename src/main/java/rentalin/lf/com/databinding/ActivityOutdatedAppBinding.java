/*
 * Exposes the outdated-app screen's button, text, title and toolbar as public final fields.
 * ActivityOutdatedAppBindingImpl assigns them once through this constructor, in that order.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ActivityOutdatedAppBinding extends ViewOnlyBinding {
    @NonNull public final Button button;
    @NonNull public final TextView text;
    @NonNull public final TextView title;
    @NonNull public final Toolbar toolbar;

    /**
     * The order here is button, text, title, toolbar, the reverse of the slot numbers the subclass
     * maps them to.
     */
    protected ActivityOutdatedAppBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button button, TextView text, TextView title, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.text = text;
        this.title = title;
        this.toolbar = toolbar;
    }
}
