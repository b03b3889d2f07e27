/*
 * Checks which dialog MainActivity shows at launch and which start-up calls it makes. Preferences
 * written through context carry over between launches within a test, so each launch's dialog
 * depends on the flags and launch counter that earlier launches or direct writes leave behind.
 * backend rewrites the version that backend.json publishes, and launchAfterVersionCheck holds the
 * activity at create until that version is stored, so the dialog reflects it. click and
 * dialogTitle press buttons on the latest AlertDialog and read its title, idling the main looper
 * so the button listeners run.
 */
package rentalin.lf.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.hsalf.smilerating.SmileRating;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.standin.StandInServer;
import rentalin.lf.com.ui.activity.MainActivity;
import rentalin.lf.com.ui.activity.OutdatedAppActivity;
import rentalin.lf.com.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Rule
    public final TestApp.StandIn server = new TestApp.StandIn();
    /**
     * The application context shares its preferences with the activities under test, so the flags
     * set here steer their launches.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launchShowsDisclaimerThenRateThenUpdateThenOutdated() throws Exception {
        // backend.json in this data directory is rewritten between launches to change the
        // published version.
        Path data = TestApp.dataWith("backend.json", backend("2.2.0"));
        server.start(data);
        assertEquals("Legal disclaimer", dialogTitle(launchAfterVersionCheck("2.2.0")));

        // On the second launch no dialog shows: the disclaimer appears only once and the launch
        // counter is still too low for the rate dialog.
        assertEquals(null, dialogTitle(launchAfterVersionCheck("2.2.0")));
        // Setting the launch counter to 15 brings up the rate dialog with its SmileRating view on
        // the next launch.
        Utils.guardarPreferenciaInteger(context, "TAG_CANT_LAUNCHER", 15);
        launchAfterVersionCheck("2.2.0");
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.smileRating) != null);
        click(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);

        Files.writeString(data.resolve("backend.json"), backend("2.2.1"));
        // Here a patch-level version above the installed 2.2.0 gives an update dialog that can be
        // dismissed, since its negative button is visible.
        assertEquals("Update available", dialogTitle(launchAfterVersionCheck("2.2.1")));
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, update.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        Files.writeString(data.resolve("backend.json"), backend("2.3.0"));
        // A minor-level version above the installed one gives a forced update: no negative button,
        // and the dialog cannot be cancelled.
        assertEquals("Update available", dialogTitle(launchAfterVersionCheck("2.3.0")));
        AlertDialog force = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, force.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(force).isCancelable());
        click(force, AlertDialog.BUTTON_POSITIVE);

        Files.writeString(data.resolve("backend.json"), backend("2.2.0"));
        // With the published version back at 2.2.0 no update dialog shows; the OUTDATED flags
        // instead send the launch to OutdatedAppActivity, whose button opens the store page of the
        // stored package.
        Utils.guardarPreferenciaBoolean(context, "OUTDATED_APP", true);
        Utils.guardarPreferenciaString(context, "OUTDATED_NEW_PACKAGE", "rentalin.lf.com.new.lightning");
        MainActivity activity = launchAfterVersionCheck("2.2.0");
        assertEquals(null, dialogTitle(activity));
        Intent outdated = shadowOf(activity).getNextStartedActivity();
        assertEquals(OutdatedAppActivity.class.getName(), outdated.getComponent().getClassName());
        OutdatedAppActivity screen = Robolectric.buildActivity(OutdatedAppActivity.class, outdated).setup().get();
        screen.findViewById(R.id.button).performClick();
        assertEquals("market://details?id=rentalin.lf.com.new.lightning", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateAnswersDoWhatTheySay() throws Exception {
        server.start(TestApp.DATA);
        // With the disclaimer already marked shown and the counter at 15, the first launch shows
        // the rate dialog directly.
        Utils.guardarPreferenciaBoolean(context, "TAG_SHOWED_DISCLAIMER", true);
        Utils.guardarPreferenciaInteger(context, "TAG_CANT_LAUNCHER", 15);

        MainActivity activity = TestApp.launch().get();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral answer resets the launch counter to 0 and does not mark the app as rated.
        click(rate, AlertDialog.BUTTON_NEUTRAL);
        assertEquals(0, Utils.obtenerPreferenciaInteger(context, "TAG_CANT_LAUNCHER", -1));
        assertFalse(Utils.obtenerPreferenciaBoolean(context, "TAG_SHOWED_RATE_APP", false));

        Utils.guardarPreferenciaInteger(context, "TAG_CANT_LAUNCHER", 15);
        activity = TestApp.launch().get();
        rate = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SmileRating) rate.findViewById(R.id.smileRating)).setSelectedSmile(1);
        click(rate, AlertDialog.BUTTON_POSITIVE);
        assertTrue(Utils.obtenerPreferenciaBoolean(context, "TAG_SHOWED_RATE_APP", false));
        AlertDialog email = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.sendEmailTitle), dialogTitle(email));
        click(email, AlertDialog.BUTTON_POSITIVE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the mail intent in EXTRA_INTENT; its mailto address is read from the
        // scheme-specific part of the data URI.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("contact@acmeapps.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Suggestions for Tampa Bay Lightning News 2.2.0 (2 stars)", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Clearing the flag lets the rate dialog appear again; index 4 (5 stars) opens the app's
        // own store page instead of the e-mail dialog.
        Utils.guardarPreferenciaBoolean(context, "TAG_SHOWED_RATE_APP", false);
        activity = TestApp.launch().get();
        rate = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SmileRating) rate.findViewById(R.id.smileRating)).setSelectedSmile(4);
        click(rate, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=rentalin.lf.com.nhl.lightningnews", shadowOf(activity).getNextStartedActivity().getDataString());

        Utils.guardarPreferenciaBoolean(context, "TAG_SHOWED_RATE_APP", false);
        TestApp.launch();
        // Declining also marks the app as rated, so the dialog does not come back.
        click(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(Utils.obtenerPreferenciaBoolean(context, "TAG_SHOWED_RATE_APP", false));
    }

    @Test
    public void startUpCallsReachTheBackendAndCleanTheDatabase() throws Exception {
        StandInServer backend = server.start(TestApp.DATA);
        Utils.guardarPreferenciaString(context, "PUSH_TOKEN", "token-123");
        long now = System.currentTimeMillis();
        // 86400000 ms is one day, so "Old" is 40 days old and is removed at start-up, while the
        // minute-old "Fresh" entry stays.
        DBWrapper.saveEntrada(context, now - 40 * 86400000L, "Old", "https://news.example/old", null, 0);
        DBWrapper.saveEntrada(context, now - 60000, "Fresh", "https://news.example/fresh", null, 0);

        TestApp.launch();
        // The start-up calls finish in the background, so the test polls until the token has
        // reached the backend and the banner order from backend.json is stored.
        assertTrue(TestApp.idleUntil(() -> backend.receivedTokens().contains("token-123")
                && "[TAPPX, ADMOB]".equals(Utils.obtenerPreferenciaString(context, "ORDER_BANNER", null))));
        assertEquals("[UNITY, ADMOB, TAPPX]", Utils.obtenerPreferenciaString(context, "ORDER_INTERTITIAL", null));
        assertEquals("[UNITY, ADMOB]", Utils.obtenerPreferenciaString(context, "ORDER_REWARDED_VIDEO", null));
        assertEquals("2.2.0", Utils.obtenerPreferenciaString(context, "LAST_VERSION", null));
        assertTrue(Answers.getInstance().getEvents().toString().contains("contentName=INIT_APP"));
        assertTrue(TestApp.idleUntil(() -> DBWrapper.getEntradas(context).stream().noneMatch(i -> i.getTitulo().equals("Old"))));
        // A nonzero TAG_LAST_SEND_TRACK shows the tracking send ran during this launch.
        assertNotEquals(0, Utils.obtenerPreferenciaLong(context, "TAG_LAST_SEND_TRACK", 0));
    }

    /**
     * Launches the app and, before the splash ends, waits for the backend's published version as
     * the 4 s splash does on a device.
     */
    private MainActivity launchAfterVersionCheck(String published) throws Exception {
        // Resetting ensures getLatestDialog can only return a dialog from this launch, not one
        // left over from an earlier launch.
        ShadowDialog.reset();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, TestApp.launcherIntent()).create();
        assertTrue(TestApp.idleUntil(() -> published.equals(Utils.obtenerPreferenciaString(context, "LAST_VERSION", null))));
        // Only after the version is stored do start, resume and visible run, which is where the
        // launch dialog gets chosen.
        return controller.start().resume().visible().get();
    }

    /**
     * Taps a dialog button; the dialog hands the tap to its listener through the main looper.
     */
    private static void click(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        // Without this idle, preferences checked right after a click would not yet be updated by
        // the listener.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String dialogTitle(MainActivity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null both when no dialog has been created since the reset and when the latest
        // one is already dismissed.
        return dialog == null || !dialog.isShowing() ? null : dialogTitle(dialog);
    }

    private static String dialogTitle(Dialog dialog) {
        // Requires a dialog whose layout has an R.id.title TextView.
        return ((TextView) dialog.findViewById(R.id.title)).getText().toString();
    }

    private static String backend(String version) throws Exception {
        // Replaces every quoted "2.2.0" in the base backend.json, so passing "2.2.0" returns the
        // file unchanged.
        return Files.readString(TestApp.DATA.resolve("backend.json")).replace("\"2.2.0\"", "\"" + version + "\"");
    }
}
