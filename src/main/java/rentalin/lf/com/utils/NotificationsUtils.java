/*
 * Posts a notification that opens the intent given at construction, first trying to attach the
 * next match's data to it. showNotification sets up the channel and builder. It then either
 * fetches the match for a stored game id asynchronously or calls sendNotification at once; each
 * path ends in sendNotification. That method reads mBuilder and notificationManager, which only
 * showNotification sets.
 */
package rentalin.lf.com.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import rentalin.lf.com.model.livescore.Match;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsUtils {


    /**
     * Used both to create the channel and to build the notification; from API level O they must
     * match for the notification to appear.
     */
    private static final String CHANNEL_ID = "channel-01";
    private static final String CHANNEL_NAME = "channel-name";
    /**
     * Default for the game-id preference; a stored id of -1 reads as no match.
     */
    private static final int NONE = -1;


    private Context context;
    private NotificationCompat.Builder mBuilder;
    private Intent intent;
    private NotificationManager notificationManager;


    public NotificationsUtils(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public void showNotification(String title, String descripcion, int smallIcon, int smallIconMenor) {

        notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT
                >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }


        // The vibration pattern waits 500 ms, vibrates 1000 ms, then pauses 1000 ms. setLights
        // asks for 1 ms on and 0 ms off. From API level O the channel's settings apply instead.
        mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setVibrate(new long[]{500, 1000, 1000})
                .setLights(Color.RED, 1, 0)
                .setContentText(descripcion);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mBuilder.setSmallIcon(smallIcon);
        else
            mBuilder.setSmallIcon(smallIconMenor);

        // Añadimos el texto largo
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(mBuilder);
        // Passing mBuilder to the constructor attaches the style to it.
        bigTextStyle.bigText(descripcion).setBigContentTitle(title);

        int gameId = Utils.obtenerPreferenciaInteger(context,Constants.TAG_GAMEID_NEXT_MATCH,NONE);

        if(gameId != NONE){

            Call<Match> call = RetrofitClient.getApiClientLivescore()
                    .getGame(gameId,"0");
            // showNotification returns before anything is posted; the callback runs
            // sendNotification later.
            call.enqueue(new Callback<Match>() {
                @Override
                public void onResponse(Call<Match> call, Response<Match> response) {
                    // Only a 200 with a body attaches the match. Any other code, including other
                    // 2xx codes, is tracked, and the notification is posted without the match.
                    if(response.code() == 200 && response.body() != null){
                        Match match = response.body();
                        intent.putExtra("MATCH", match);
                        sendNotification();
                    }else{
                        Map<String,String> map = new HashMap<>();
                        map.put(Constants.KEY_CODE,String.valueOf(response.code()));
                        Utils.trackEvent(Constants.KEY_OBTAIN_PUSH_MATCH_FAILED,map);
                        sendNotification();
                    }
                }

                @Override
                public void onFailure(Call<Match> call, Throwable t) {
                    Utils.trackEvent(Constants.KEY_OBTAIN_PUSH_MATCH_FAILED, null);
                    sendNotification();
                }
            });
        }else {
            sendNotification();
        }
    }

    private void sendNotification() {

        if(Utils.obtenerPreferenciaBoolean(context,Constants.TAG_ENABLED_NOTIFICATIONS,true)) {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntent(intent);

            // Request code 0 with FLAG_UPDATE_CURRENT makes all notifications from here share one
            // PendingIntent, whose extras the newest intent replaces.
            PendingIntent pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pIntent);

            // The int cast keeps the low 32 bits of the millisecond time, so notifications posted
            // in different milliseconds get different ids and stack rather than replace each
            // other.
            notificationManager.notify((int) (new Date().getTime()), mBuilder.build());
        }

        // Runs whether or not notifications are enabled, so the next call skips the fetch until a
        // new game id is stored.
        Utils.eliminarPreferencia(context,Constants.TAG_HOME_NEXT_MATCH);
        Utils.eliminarPreferencia(context,Constants.TAG_AWAY_NEXT_MATCH);
        Utils.eliminarPreferencia(context,Constants.TAG_GAMEID_NEXT_MATCH);
        Utils.eliminarPreferencia(context,Constants.TAG_TIME_NEXT_MATCH);
    }
}
