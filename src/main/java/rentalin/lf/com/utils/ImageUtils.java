package rentalin.lf.com.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Converts the drawer header images to and from the Base64 text kept in the preferences.
 */
public class ImageUtils {

    public static Bitmap base64Str2Bitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * JPEG at Constants.QUALITY_IMG, so any transparency is lost.
     */
    public static String bitmap2Base64Str(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, Constants.QUALITY_IMG, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
