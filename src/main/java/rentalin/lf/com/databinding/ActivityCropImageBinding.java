/*
 * Exposes the crop screen's toolbar, crop view and confirm button as public final fields, so
 * screen code reads them without view lookups. ActivityCropImageBindingImpl finds the views and
 * passes them in constructor order. The local field count goes to the superclass unchanged.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * Binding of activity_crop_image.xml, in the shape the data binding compiler generates.
 */
public abstract class ActivityCropImageBinding extends ViewOnlyBinding {

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final Button confirm;

    protected ActivityCropImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Toolbar toolbar, CropImageView cropImageView, Button confirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.cropImageView = cropImageView;
        this.confirm = confirm;
    }
}
