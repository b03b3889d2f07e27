/*
 * Exercises the navigation drawer's header images and the favourites screen under Robolectric.
 * Before each test the rule's server is started on TestApp.DATA. The image test plays the picker
 * and the crop screen by hand: it reads each started intent from the activity shadow and feeds
 * results back with receiveResult, because no real activity answers them. picture writes the
 * source image, and header reaches the first NavigationView header view. The favourites test fills
 * the database directly through DBWrapper, then checks the list, a tap and unstarring.
 */
package rentalin.lf.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.model.Video;
import rentalin.lf.com.ui.activity.CropImageActivity;
import rentalin.lf.com.ui.activity.FavoritosActivity;
import rentalin.lf.com.ui.activity.MainActivity;
import rentalin.lf.com.utils.ImageUtils;
import rentalin.lf.com.utils.Utils;

/**
 * Native graphics decode the PNG that picture writes at its real 400x300 size, and the crop size
 * checks depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {

    @Rule
    public final TestApp.StandIn server = new TestApp.StandIn();

    @Before
    public void startServer() throws Exception {
        // Starting here means every launch in these tests reads the same data directory.
        server.start(TestApp.DATA);
    }

    @Test
    public void pickedAndCroppedImagesShowInTheHeaderAfterRestart() throws Exception {
        // Granting the read permission first lets the header click go straight to the picker
        // instead of the permission request that the next test covers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = TestApp.launch().get();
        // Worked sizes: the square profile crop of 400x300 keeps the short side, giving 300x300,
        // and the 16:9 cover keeps the full width 400 with height 400*9/16 = 225.
        Uri picked = picture(400, 300);

        header(activity).findViewById(R.id.profileImage).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picked URI travels as the result's data, the same way a real picker returns it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen is built from the exact intent the main activity started, so it sees the
        // picked image that intent carries.
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        cropScreen.findViewById(R.id.confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // Null data is enough here: the header still shows the 300x300 crop afterwards, so the
        // main screen does not read the crop from the result intent.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);

        Bitmap profile = ((BitmapDrawable) ((android.widget.ImageView) header(activity).findViewById(R.id.profileImage)).getDrawable()).getBitmap();
        assertEquals(300, profile.getWidth());
        assertEquals(300, profile.getHeight());

        // The cover takes a 16:9 crop of the same picture.
        header(activity).findViewById(R.id.gradient_image).performClick();
        // The cover result is never handed back to the main activity; the cover is checked
        // straight from the stored COVER_IMAGE Base64 string below.
        picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        Robolectric.buildActivity(CropImageActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get().findViewById(R.id.confirm).performClick();
        Bitmap cover = ImageUtils.base64Str2Bitmap(Utils.obtenerPreferenciaString(activity, "COVER_IMAGE", null));
        assertEquals(400, cover.getWidth());
        assertEquals(225, cover.getHeight());

        // A fresh activity instance still shows the 300-wide profile image, so the header is
        // filled from stored state and not from the first activity's views.
        MainActivity restarted = TestApp.launch().get();
        Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) header(restarted).findViewById(R.id.profileImage)).getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth());
    }

    @Test
    public void refusedPermissionOrEmptyPickerShowsToastAndStoresNothing() throws Exception {
        MainActivity activity = TestApp.launch().get();
        header(activity).findViewById(R.id.profileImage).performClick();
        // Without the permission, the click requests it with PROFILE_SELECT as the request code
        // instead of opening a picker.
        assertEquals(MainActivity.PROFILE_SELECT, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).getNextStartedActivity(); // the permission request itself
        // The denial is delivered by hand, because the shadow does not answer permission requests
        // on its own.
        activity.onRequestPermissionsResult(MainActivity.PROFILE_SELECT,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.shouldGiveExternalPermissionToSelect), ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(MainActivity.PROFILE_SELECT,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // A RESULT_OK with no data URI gives the error toast, starts no crop screen and leaves
        // PROFILE_IMAGE unset.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent());
        assertEquals(activity.getString(R.string.anError), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(Utils.obtenerPreferenciaString(activity, "PROFILE_IMAGE", null));
    }

    @Test
    public void favouritesListEntriesAndVideosAndUnstarringRemovesThem() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // The last argument marks the entry as starred: "Older entry" (1) is listed and "Not
        // starred" (0) is left out, so together with the video the list holds 2 rows.
        DBWrapper.saveEntrada(context, now - 60000, "Older entry", "https://news.example/a", null, 1);
        DBWrapper.saveEntrada(context, now - 1000, "Not starred", "https://news.example/b", null, 0);
        Video video = new Video();
        video.setIdTime(now - 30000);
        video.setVideoId("vid1");
        video.setTitle("Starred video");
        video.setFavourite(1);
        DBWrapper.saveVideos(context, video);

        FavoritosActivity favourites = Robolectric.buildActivity(FavoritosActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.recyclerview);
        // Measuring and laying out the list creates the view holders; without this
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, TestApp.rows(list));
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // The first row is the video saved 30 s ago, ahead of the entry saved 60 s ago, so the
        // list is newest first and the tap opens the vnd.youtube URI for vid1.
        first.itemView.performClick();
        assertEquals("vnd.youtube:vid1", shadowOf(favourites).getNextStartedActivity().getDataString());

        ((CheckBox) first.itemView.findViewById(R.id.favourite)).setChecked(false);
        // Unchecking the star removes the row at once and clears the video's favourite flag, while
        // the starred entry stays.
        assertEquals(1, TestApp.rows(list));
        assertTrue(DBWrapper.getVideoFavoritos(context).isEmpty());
        // The instanceof guard turns a first favourite that is not an Item into null, which then
        // fails the title check.
        assertEquals("Older entry", DBWrapper.getFavoritos(context).get(0) instanceof rentalin.lf.com.model.Item
                ? ((rentalin.lf.com.model.Item) DBWrapper.getFavoritos(context).get(0)).getTitulo() : null);
        assertFalse(DBWrapper.getItemFavoritos(context).isEmpty());
    }

    private static android.view.View header(MainActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.navView)).getHeaderView(0);
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect. Every call writes to the same
     * picked.png and replaces the previous file.
     */
    private static Uri picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
