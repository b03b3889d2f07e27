/*
 * Captures the current screen as a JPEG in the app's files directory and opens a share chooser
 * with that image and a download text, then copies the text to the clipboard. share handles the
 * storage permission and schedules the capture on the main looper after a delay. createScreenshot
 * returns the file, or null on any error. shareTextAndImage builds the text, sends the intent
 * through a FileProvider URI and calls copyToClipboard.
 */
package rentalin.lf.com.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import rentalin.lf.com.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class Share {

    /**
     * heightBanner is the number of pixels cropped from the bottom of the screenshot, in addition
     * to the soft-key bar.
     */
    public void share(final Activity activity, final int heightBanner) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // When the permission is missing, this call only requests it and shares nothing.
                // The share must be started again once the permission result comes back.
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.WRITE_EXTERNAL_STORAGE_PERMISSION);
            }else{
                // add time to final image after rendering view
                (new Handler(Looper.getMainLooper())).postDelayed(
                    new Runnable() {
                        public void run() {
                            // A null file means the capture failed, and then no chooser is shown.
                            File file = createScreenshot(activity, heightBanner);
                            if(file != null) {
                                shareTextAndImage(activity, file);
                            }
                        }
                    }
                    , Constants.DELAY_CREATE_SCREENSHOT);
            }
        }else{
            // add time to final image after rendering view
            (new Handler(Looper.getMainLooper())).postDelayed(
                new Runnable() {
                    public void run() {
                        File file = createScreenshot(activity, heightBanner);
                        if(file != null) {
                            shareTextAndImage(activity, file);
                        }
                    }
                }
                , Constants.DELAY_CREATE_SCREENSHOT);
        }
    }

    /**
     * Copies the decor view's drawing cache and crops the soft-key bar and the banner off the
     * bottom. For example, a height of 1920 with 126 soft-key pixels and a 150-pixel banner keeps
     * 1644 rows. Any Throwable, including an out-of-range crop or an I/O error, is printed and
     * returns null.
     */
    private File createScreenshot(Activity activity, int heightBanner) {
        Date now = new Date();
        try {
            // create bitmap screen capture
            View rootView = activity.getWindow().getDecorView().getRootView();
            rootView.setDrawingCacheEnabled(true);
            Bitmap bitmap = rootView.getDrawingCache();
            // If the soft keys plus the banner are as tall as the bitmap or taller, the height is
            // zero or negative, and createBitmap throws into the catch.
            bitmap = Bitmap.createBitmap(bitmap,0 ,0, bitmap.getWidth(), bitmap.getHeight() - Utils.getSoftKeysHeight(activity) - heightBanner);
            // The cache is turned off only after the cropped copy exists, because the cropped
            // bitmap is cut from the cached one.
            rootView.setDrawingCacheEnabled(false);
            // The image goes to internal app storage, so other apps can reach it only through the
            // FileProvider URI built later.
            File imageDirectory = new File(activity.getFilesDir(), "SportsX");
            imageDirectory.mkdirs();
            // createTempFile adds a generated part to the date prefix so that repeated captures
            // within the same second do not collide; the file already exists after this call.
            File file = File.createTempFile(android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now).toString(), ".jpg", imageDirectory);
            file.createNewFile();

            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, Constants.QUALITY_IMG, fOut);
            fOut.flush();
            fOut.close();
            // The cropped bitmap is recycled only after it has been compressed and the stream
            // closed.
            bitmap.recycle();
            return file;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private void shareTextAndImage(Activity activity, File file) {

        // The string resource is formatted with the app name and the store link as its two
        // arguments.
        final String text = activity.getString(R.string.downloadApp, activity.getString(R.string.app_name), "https://play.google.com/store/apps/details?id=rentalin.lf.com.nhl.lightningnews");

        shareTextAndImage(activity, file, text);
        copyToClipboard(activity, text);
    }

    private void shareTextAndImage(Activity activity, File file, String text) {
        if (file != null) {
            // The authority must match a FileProvider declared for this app that covers the files
            // directory; otherwise getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(activity, "rentalin.lf.com.nhl.lightningnews.fileprovider", file);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/jpeg");
            // Lets the receiving app read the content URI without any storage permission of its
            // own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
        }
    }

    /**
     * Copia el texto al portapapeles
     *
     * @param text
     */
    private void copyToClipboard(Activity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // When no clipboard service is returned, the text is not copied and no toast is shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.app_name), text));
            Toast.makeText(activity, activity.getString(R.string.textCopied), Toast.LENGTH_LONG).show();
        }
    }
}
