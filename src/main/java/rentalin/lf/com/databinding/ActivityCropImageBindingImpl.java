/*
 * Builds the crop screen binding by letting mapBindings collect the views into a four-slot array.
 * The root goes at 0 and the three ids go at the slots named in sViewsWithIds. Slots 1 to 3 then
 * go to the base constructor. No included layouts and zero local fields are declared, so nothing
 * here observes data.
 */
package rentalin.lf.com.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.isseiaoki.simplecropview.CropImageView;

import rentalin.lf.com.R;

public class ActivityCropImageBindingImpl extends ActivityCropImageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is the root (tag layout/activity_crop_image_0).
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes read in the private constructor; swapping two
        // puts a view in the wrong field or fails its cast.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cropImageView, 2);
        sViewsWithIds.put(R.id.confirm, 3);
    }

    public ActivityCropImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCropImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Toolbar) bindings[1],
                (CropImageView) bindings[2],
                (Button) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
