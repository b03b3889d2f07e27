/*
 * Exposes the settings screen's toolbar and notifications switch as public final fields.
 * ActivitySettingsBindingImpl sets them once through this constructor, toolbar then switch, and
 * the local field count passes to the superclass unchanged.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Binding of activity_settings.xml, in the shape the data binding compiler generates.
 */
public abstract class ActivitySettingsBinding extends ViewOnlyBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SwitchCompat notificationsSwitch;

    protected ActivitySettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Toolbar toolbar, SwitchCompat notificationsSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.notificationsSwitch = notificationsSwitch;
    }
}
