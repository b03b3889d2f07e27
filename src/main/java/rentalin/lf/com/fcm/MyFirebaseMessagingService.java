/*
 * Handles incoming push messages by looking at which keys are present in the data payload, and
 * acts on the first case that matches. A match reminder stores the teams, the game id and a
 * reminder time in preferences, then schedules an alarm. A cancel message drops that alarm, and an
 * outdated-app message rewrites the outdated-app preference set. A new push token is saved in
 * preferences. Any exception raised while handling a message is caught and reported as a tracked
 * event, so a bad payload never escapes the service.
 */
package rentalin.lf.com.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import rentalin.lf.com.utils.AlarmUtils;
import rentalin.lf.com.utils.Constants;
import rentalin.lf.com.utils.DateUtils;
import rentalin.lf.com.utils.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * These constants are keys read from the push data payload. They are separate from the
     * preference key names written below, even where the text is similar.
     */
    private static final String GAME_ID = "game_id";
    private static final String TIME = "time";
    private static final String HOME = "home";
    private static final String AWAY = "away";
    private static final String CANCEL_NOTIFICATION = "cancel_notification";
    private static final String OUTDATED_APP = "outdated_app";
    private static final String OUTDATED_TEXT = "outdated_text";
    private static final String OUTDATED_TITLE = "outdated_title";
    private static final String OUTDATED_BUTTON = "outdated_button";
    private static final String OUTDATED_NEW_PACKAGE = "outdated_new_package";

    @Override
    public void onNewToken(String token) {
        // A null or empty token is skipped, so a stored token is never replaced by a blank one.
        if (token != null && !token.isEmpty()) {
            Utils.guardarPreferenciaString(getApplicationContext(), "PUSH_TOKEN", token);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Map<String, String> data = remoteMessage.getData(); //Recibimos data.

            // The order of these checks decides the case. A payload with all four match keys is
            // treated as a reminder even if it also carries cancel_notification. A payload that
            // matches none of the cases is ignored.
            if (data.containsKey(GAME_ID) && data.containsKey(TIME) && data.containsKey(HOME) && data.containsKey(AWAY)) {
                soonMatchStrategy(data);
            } else if (data.containsKey(CANCEL_NOTIFICATION)) {
                cancelNotificationStrategy();
            } else if (data.containsKey(OUTDATED_APP)) {
                outdatedAppStrategy(data);
            }
        } catch (Exception e) {
            // Parse errors land here, such as a non-numeric game_id or time. The exception text is
            // sent as CODE_ERROR.
            Map<String, String> attributes = new HashMap<>();
            attributes.put("CODE_ERROR", e.toString());
            Utils.trackEvent("FAILED_PUSH_RECEIVED", attributes);
        }
    }

    private void soonMatchStrategy(Map<String, String> data) throws Exception {
        int gameId = Integer.parseInt(data.get(GAME_ID));
        long time = Long.parseLong(data.get(TIME));

        // This is the number of milliseconds left until the match. For example, a match three
        // hours ahead gives about 10,800,000.
        long timeReal = time - new Date().getTime();

        // A match time that is now or already past stores nothing and schedules nothing.
        if (timeReal > 0) {

            // This defaults to the current time, so a match less than an hour away gets a reminder
            // set for now.
            Date time1Hour = new Date();

            // More than one hour ahead: remind one hour before the match
            if (timeReal > Constants.ONE_HOUR) {
                // The reminder is the match instant minus 60 minutes, so a 20:00 kickoff gets a
                // 19:00 reminder.
                time1Hour = DateUtils.addMinutes(new Date(time), -60);
            }

            Utils.guardarPreferenciaString(getApplicationContext(), "HOME_NEXT_MATCH", data.get(HOME));
            Utils.guardarPreferenciaString(getApplicationContext(), "AWAY_NEXT_MATCH", data.get(AWAY));
            Utils.guardarPreferenciaInteger(getApplicationContext(), "GAMEID_NEXT_MATCH", gameId);
            // This saves the reminder instant, not the match time sent in the payload.
            Utils.guardarPreferenciaLong(getApplicationContext(), "TIME_NEXT_MATCH", time1Hour.getTime());
            AlarmUtils.setReminder(getApplicationContext(), time1Hour);
        }
    }

    private void cancelNotificationStrategy() {
        AlarmUtils.cancelReminder(getApplicationContext());
    }

    private void outdatedAppStrategy(Map<String, String> data) throws Exception {
        // Only the exact, case-sensitive value "true" stores true. Any other value stores false.
        Utils.guardarPreferenciaBoolean(getApplicationContext(), "OUTDATED_APP", data.get(OUTDATED_APP).equals("true"));

        // Each optional field is either saved or deleted, so text from an earlier outdated message
        // never lingers when a newer one leaves it out.
        if (data.containsKey(OUTDATED_TEXT)) {
            Utils.guardarPreferenciaString(getApplicationContext(), "OUTDATED_TEXT", data.get(OUTDATED_TEXT));
        } else {
            Utils.deletePreferencia(getApplicationContext(), "OUTDATED_TEXT");
        }

        if (data.containsKey(OUTDATED_TITLE)) {
            Utils.guardarPreferenciaString(getApplicationContext(), "OUTDATED_TITLE", data.get(OUTDATED_TITLE));
        } else {
            Utils.deletePreferencia(getApplicationContext(), "OUTDATED_TITLE");
        }

        if (data.containsKey(OUTDATED_BUTTON)) {
            Utils.guardarPreferenciaString(getApplicationContext(), "OUTDATED_BUTTON", data.get(OUTDATED_BUTTON));
        } else {
            Utils.deletePreferencia(getApplicationContext(), "OUTDATED_BUTTON");
        }

        if (data.containsKey(OUTDATED_NEW_PACKAGE)) {
            Utils.guardarPreferenciaString(getApplicationContext(), "OUTDATED_NEW_PACKAGE", data.get(OUTDATED_NEW_PACKAGE));
        } else {
            Utils.deletePreferencia(getApplicationContext(), "OUTDATED_NEW_PACKAGE");
        }
    }
}
