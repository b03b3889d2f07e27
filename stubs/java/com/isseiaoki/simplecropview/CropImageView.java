/*
 * Stand-in for the CropImageView view of the SimpleCropView library (com.isseiaoki.simplecropview),
 * which no registry serves. This is not the library: it holds only the members the app calls.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view that crops its bitmap to the largest centred rectangle of the crop mode's ratio.
 */
public class CropImageView extends AppCompatImageView {

    public enum CropMode {
        SQUARE,
        RATIO_16_9
    }

    private CropMode cropMode = CropMode.SQUARE;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropMode(CropMode cropMode) {
        this.cropMode = cropMode;
    }

    /**
     * Returns a new bitmap cut from the centre of the shown one, or null when no bitmap is shown.
     */
    public Bitmap getCroppedBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        int w = source.getWidth();
        int h = source.getHeight();
        int ratioW = cropMode == CropMode.RATIO_16_9 ? 16 : 1;
        int ratioH = cropMode == CropMode.RATIO_16_9 ? 9 : 1;
        int cropW = w;
        int cropH = h;
        if (w * ratioH > h * ratioW) {
            cropW = Math.max(1, h * ratioW / ratioH);
        } else {
            cropH = Math.max(1, w * ratioH / ratioW);
        }
        return Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
    }
}
