/*
 * Builds the next-match notification from the home and away team names saved in preferences,
 * titled "home - away", and posts it with a tap intent that opens MainActivity.
 */
package rentalin.lf.com.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import rentalin.lf.com.R;
import rentalin.lf.com.ui.activity.MainActivity;
import rentalin.lf.com.utils.Constants;
import rentalin.lf.com.utils.NotificationsUtils;
import rentalin.lf.com.utils.Utils;

/**
 * Fired by the reminder AlarmUtils sets: shows the next-match notification, which opens
 * MainActivity.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing names fall back to empty strings, so the title can be just " - ".
        String home = Utils.obtenerPreferenciaString(context, Constants.TAG_HOME_NEXT_MATCH, "");
        String away = Utils.obtenerPreferenciaString(context, Constants.TAG_AWAY_NEXT_MATCH, "");
        new NotificationsUtils(context, new Intent(context, MainActivity.class))
                .showNotification(home + " - " + away, context.getString(R.string.nextMatchText),
                        R.drawable.ic_notification, R.drawable.ic_notification);
    }
}
