/*
 * Checks the push message service. A match message schedules an alarm one hour before the game;
 * when the alarm fires, a notification is posted whose tap opens the game. Other messages cancel
 * the alarm, are rejected when malformed, or mark the app as outdated, and new tokens are stored.
 * start builds a fresh service for each test, match builds a game payload, and fire delivers a
 * scheduled alarm's PendingIntent.
 */
package rentalin.lf.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;

import com.crashlytics.android.answers.Answers;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import rentalin.lf.com.fcm.MyFirebaseMessagingService;
import rentalin.lf.com.model.livescore.Match;
import rentalin.lf.com.ui.activity.LivescoreDetailActivity;
import rentalin.lf.com.ui.activity.MainActivity;
import rentalin.lf.com.ui.activity.OutdatedAppActivity;
import rentalin.lf.com.ui.activity.SettingsActivity;
import rentalin.lf.com.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * One minute in milliseconds.
     */
    private static final long MINUTE = 60000L;
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final TestApp.StandIn server = new TestApp.StandIn();
    private MyFirebaseMessagingService service;

    @Before
    public void start() throws Exception {
        server.start(TestApp.DATA);
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @Test
    public void reminderFiresNotificationWhoseTapShowsTheGame() throws Exception {
        long kickoff = System.currentTimeMillis() + 180 * MINUTE;
        service.onMessageReceived(match("60103", kickoff));
        ShadowAlarmManager.ScheduledAlarm alarm = alarmManager().getNextScheduledAlarm();
        // Kickoff 180 minutes away gives an alarm 60 minutes earlier, 120 minutes from now.
        assertEquals(kickoff - 60 * MINUTE, alarm.triggerAtTime);

        fire(alarm);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted after the receiver's work, so the test polls for it.
        assertTrue(TestApp.idleUntil(() -> shadowOf(notifications).size() == 1));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The title is home then away: home "NYR" and away "TB" give "NYR - TB".
        assertEquals("NYR - TB", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent[] tap = shadowOf(notification.contentIntent).getSavedIntents();
        // The tap may carry a stack of intents; the last one is the screen that opens.
        Intent open = tap[tap.length - 1];
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(60103, ((Match) open.getSerializableExtra("MATCH")).getGameId());
        // Once the alarm has fired, the stored next game id is cleared, and the -1 default shows
        // it is gone.
        assertEquals(-1, Utils.obtenerPreferenciaInteger(context, "GAMEID_NEXT_MATCH", -1));

        // Launching MainActivity with the tap intent passes the Match on to the detail screen.
        MainActivity activity = TestApp.launch(open).get();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivescoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(60103, ((Match) detail.getSerializableExtra("MATCH")).getGameId());
    }

    @Test
    public void soonMatchFiresAtOnceAndCancelRemovesTheAlarm() {
        long before = System.currentTimeMillis();
        service.onMessageReceived(match("60103", before + 30 * MINUTE));
        long trigger = alarmManager().getNextScheduledAlarm().triggerAtTime;
        // A game 30 minutes away is inside the one-hour lead, so the alarm is set for now, between
        // the times taken before and after the call.
        assertTrue(trigger >= before && trigger <= System.currentTimeMillis());

        // A message with cancel_notification removes the scheduled alarm.
        service.onMessageReceived(new RemoteMessage.Builder("push").addData("cancel_notification", "1").build());
        assertNull(alarmManager().getNextScheduledAlarm());
    }

    @Test
    public void notificationsTurnedOffInSettingsPostNothingButClearTheMatch() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat toggle = settings.findViewById(R.id.notificationsSwitch);
        // The switch starts on, and one click turns ENABLED_NOTIFICATIONS off.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertFalse(Utils.obtenerPreferenciaBoolean(context, "ENABLED_NOTIFICATIONS", true));

        service.onMessageReceived(match("60103", System.currentTimeMillis() + 180 * MINUTE));
        fire(alarmManager().getNextScheduledAlarm());
        // With notifications off the alarm still fires and clears HOME_NEXT_MATCH, but posts
        // nothing.
        assertTrue(TestApp.idleUntil(() -> Utils.obtenerPreferenciaString(context, "HOME_NEXT_MATCH", null) == null));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void badPayloadIsTrackedAndOutdatedMessageOpensOutdatedScreen() throws Exception {
        // A game id that is not a number is reported with NumberFormatException as the error code,
        // and no alarm is scheduled.
        service.onMessageReceived(match("sixty", System.currentTimeMillis() + 180 * MINUTE));
        assertNull(alarmManager().getNextScheduledAlarm());
        assertTrue(Answers.getInstance().getEvents().get(0).startsWith("FAILED_PUSH_RECEIVED {CODE_ERROR=java.lang.NumberFormatException"));

        service.onNewToken("fresh-token");
        assertEquals("fresh-token", Utils.obtenerPreferenciaString(context, "PUSH_TOKEN", null));
        // With the disclaimer already marked shown, the next launch goes straight to
        // OutdatedAppActivity after the outdated message.
        Utils.guardarPreferenciaBoolean(context, "TAG_SHOWED_DISCLAIMER", true);
        service.onMessageReceived(new RemoteMessage.Builder("push").addData("outdated_app", "true")
                .addData("outdated_new_package", "rentalin.lf.com.new.lightning").build());
        MainActivity activity = TestApp.launch().get();
        assertEquals(OutdatedAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static RemoteMessage match(String gameId, long time) {
        // time is sent as a string of epoch milliseconds.
        return new RemoteMessage.Builder("push").addData("game_id", gameId).addData("time", String.valueOf(time))
                .addData("home", "NYR").addData("away", "TB").build();
    }

    private ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * The alarm goes off: its broadcast reaches the enabled receiver.
     */
    private void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        PendingIntent operation = alarm.operation;
        operation.send();
        // Idling runs the broadcast queued on the main looper; without it the receiver would not
        // have run by the time the caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
