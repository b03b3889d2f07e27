/*
 * Drives the share menu item, the refused storage permission, the rewarded-video schedule across
 * resumes, the reward count per show, and the banner chosen from the backend's order. Each test
 * starts the server on a temporary copy of the data, so the banner test can rewrite backend.json
 * without touching the shared files. Whether the app chose to show the video is read from the
 * events recorded by Answers. Native graphics mode lets the shared screenshot be drawn into a real
 * bitmap.
 */
package rentalin.lf.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.crashlytics.android.answers.Answers;
import com.google.android.gms.ads.AdView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import rentalin.lf.com.ui.activity.MainActivity;
import rentalin.lf.com.ui.custom.CustomBanner;
import rentalin.lf.com.ui.custom.CustomRewardedVideo;
import rentalin.lf.com.utils.Utils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareAndAdsTest {

    @Rule
    public final TestApp.StandIn server = new TestApp.StandIn();
    private final Context context = RuntimeEnvironment.getApplication();
    private Path data;

    @Before
    public void startServer() throws Exception {
        // Passing the file's own content yields an identical copy in a new temporary directory,
        // and the banner test later edits that copy.
        data = TestApp.dataWith("backend.json", Files.readString(TestApp.DATA.resolve("backend.json")));
        server.start(data);
    }

    @Test
    public void shareSendsScreenshotAndStoreTextAndCopiesIt() throws Exception {
        // Granting the permission up front lets the share go ahead without a request. The refusal
        // test leaves this out so that the request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = TestApp.launch().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menuShare));
        // Advances main-looper time by 300 ms, so any work posted with a delay up to that long
        // runs before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = "Follow your team with Lightning News: https://play.google.com/store/apps/details?id=rentalin.lf.com.nhl.lightningnews";
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
        Uri screenshot = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("rentalin.lf.com.nhl.lightningnews.fileprovider", screenshot.getAuthority());
        // A first byte of 0 or more (not -1) means the content URI resolves through the file
        // provider and the screenshot file holds at least one byte.
        assertTrue(context.getContentResolver().openInputStream(screenshot).read() >= 0);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void refusedStoragePermissionShowsToast() {
        MainActivity activity = TestApp.launch().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menuShare));
        // Without the grant, sharing asks for the permission with request code 575, and the test
        // then delivers a denial for that same code as Android would.
        assertEquals(575, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(575, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.shouldGiveExternalPermissionToShare), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardedVideoShowsOnEveryThirdResumePastTheFifth() {
        ActivityController<MainActivity> controller = TestApp.launch();
        List<Integer> shownAt = new ArrayList<>();
        for (int resume = 1; resume <= 10; resume++) {
            if (resume > 1) {
                controller.pause().resume();
            }
            // When the app shows the video it logs an event whose name starts with
            // YES_SHOW_VIDEO_BONIFICADO. Events are cleared after every pass, so each pass sees
            // only what its own resume logged.
            if (Answers.getInstance().getEvents().stream().anyMatch(e -> e.startsWith("YES_SHOW_VIDEO_BONIFICADO"))) {
                shownAt.add(resume);
            }
            Answers.getInstance().clear();
        }
        // Resume 1 is the launch itself. Of ten resumes only the 7th and the 10th show the video:
        // every third resume once past the fifth, so the next would be 13.
        assertEquals(List.of(7, 10), shownAt);
    }

    @Test
    public void watchedRewardedVideoRewardsOncePerShow() {
        CustomRewardedVideo video = new CustomRewardedVideo(TestApp.launch().get(), "video");
        // A one-element array, because the lambda may only capture effectively final locals and so
        // cannot increment a plain int.
        int[] rewards = {0};
        video.setRunnableCompleteRewarded(() -> rewards[0]++);
        video.init();
        video.show();
        assertEquals(1, rewards[0]);
        // A second show gives a second reward, so the count goes per show and not once per video
        // object.
        video.show();
        assertEquals(2, rewards[0]);
    }

    @Test
    public void bannerFollowsTheOrderTheBackendSent() throws Exception {
        // The stand-in's NHL order is ["TAPPX", "ADMOB"]: TAPPX has no SDK here, so AdMob shows.
        ActivityController<MainActivity> controller = launchAfterBackendSent("[TAPPX, ADMOB]");
        // The AdView the banner loads is placed as the CustomBanner's first child.
        AdView banner = (AdView) ((CustomBanner) controller.get().findViewById(R.id.customBanner)).getChildAt(0);
        assertTrue(banner.isLoaded());
        controller.pause().stop().destroy();
        // Holding the AdView reference across destroy shows that tearing down the activity unloads
        // the banner.
        assertFalse(banner.isLoaded());

        // Cuts the NHL banner list in the copied backend.json down to its first entry. The replace
        // needs this exact spacing: if it doesn't match, the file stays the same and the wait for
        // "[TAPPX]" times out.
        Files.writeString(data.resolve("backend.json"), Files.readString(data.resolve("backend.json"))
                .replace("\"NHL\": {\"banner\": [\"TAPPX\", \"ADMOB\"]", "\"NHL\": {\"banner\": [\"TAPPX\"]"));
        controller = launchAfterBackendSent("[TAPPX]");
        // With no provider in the order that can load here, the banner gets no child at all.
        assertEquals(0, ((CustomBanner) controller.get().findViewById(R.id.customBanner)).getChildCount());
        controller.pause().stop().destroy();
    }

    /**
     * Launches until the backend's banner order is stored, closes the app and launches it again.
     */
    private ActivityController<MainActivity> launchAfterBackendSent(String order) throws Exception {
        ActivityController<MainActivity> first = TestApp.launch();
        // The preference holds the order in list-toString form, for example "[TAPPX, ADMOB]".
        // Waiting for the exact string makes sure the second launch starts with this order already
        // stored.
        assertTrue(TestApp.idleUntil(() -> order.equals(Utils.obtenerPreferenciaString(context, "ORDER_BANNER", ""))));
        first.pause().stop().destroy();
        return TestApp.launch();
    }
}
