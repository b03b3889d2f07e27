/*
 * Exposes the other-sports screen's toolbar and FrameLayout container as public final fields.
 * ActivityOtherSportsBindingImpl sets them once through this constructor, toolbar then container,
 * and the local field count goes to the superclass.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding of layout activity_other_sports, in the data binding generator's shape.
 */
public abstract class ActivityOtherSportsBinding extends ViewOnlyBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout container;

    protected ActivityOtherSportsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
    }
}
