/*
 * Loads the image from the URI extra into a bitmap and shows it in the crop view, with an optional
 * crop mode. On confirm, it encodes the cropped bitmap to Base64 and saves it under the preference
 * key taken from the extras. A missing or unreadable image ends the screen at once with a toast
 * and RESULT_CANCELED.
 */
package rentalin.lf.com.ui.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.InputStream;

import rentalin.lf.com.R;
import rentalin.lf.com.databinding.ActivityCropImageBinding;
import rentalin.lf.com.utils.Constants;
import rentalin.lf.com.utils.ImageUtils;
import rentalin.lf.com.utils.Utils;

/**
 * Crops the image of the URI_IMAGE extra with the CROP_MODE ratio and stores it as Base64 in the
 * preference named by PREFERENCES_KEY. Ends with RESULT_OK once stored.
 */
public class CropImageActivity extends ToolbarActivity {

    private ActivityCropImageBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_crop_image);
        // This must follow setContentView, because the overridden setToolbar reads
        // mBinding.toolbar.
        setToolbar(true);

        Bundle extras = getIntent().getExtras();
        // Null extras and a null or unreadable URI all end as a null bitmap, which is handled just
        // below.
        Bitmap bitmap = extras == null ? null : loadBitmap(extras.getParcelable(Constants.KEY_URI_IMAGE));
        if (bitmap == null) {
            Toast.makeText(this, getString(R.string.anError), Toast.LENGTH_LONG).show();
            setResult(RESULT_CANCELED);
            finish();
            // The return stops the rest of onCreate from running after finish().
            return;
        }
        final String key = extras.getString(Constants.KEY_PREFERENCES_KEY);
        CropImageView.CropMode cropMode = (CropImageView.CropMode) extras.getSerializable(Constants.KEY_CROP_MODE);
        // Without a mode, the crop view keeps its own default ratio.
        if (cropMode != null) {
            mBinding.cropImageView.setCropMode(cropMode);
        }
        mBinding.cropImageView.setImageBitmap(bitmap);
        mBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The crop is taken at click time, so it reflects the frame the user last set.
                Utils.guardarPreferenciaString(CropImageActivity.this, key,
                        ImageUtils.bitmap2Base64Str(mBinding.cropImageView.getCroppedBitmap()));
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void setToolbar(boolean isHomeEnable) {
        setToolbar(mBinding.toolbar, getString(R.string.drawerCropImage), isHomeEnable);
    }

    /**
     * Returns null when the URI is missing or cannot be read or decoded.
     */
    private Bitmap loadBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        // try-with-resources closes the stream on every path. An open failure is caught and turned
        // into null, and decodeStream itself returns null for data it cannot decode.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
