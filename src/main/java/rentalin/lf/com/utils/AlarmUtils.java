/*
 * Schedules and cancels one one-shot broadcast to AlarmReceiver. setReminder first runs
 * cancelReminder, then enables the receiver component and sets the alarm. cancelReminder disables
 * the receiver and cancels both the alarm and its PendingIntent. Both methods rebuild the same
 * intent with the same request code, so they address the same alarm.
 */
package rentalin.lf.com.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import rentalin.lf.com.receiver.AlarmReceiver;

import java.util.Calendar;
import java.util.Date;

public class AlarmUtils {


    /**
     * Shared by both methods; the PendingIntent match depends on this code together with the
     * intent's target class.
     */
    private static final int REQUEST_CODE = 1534;

    public static void setReminder(Context context, Date date) {
        Calendar calendarNotification = Calendar.getInstance();
        calendarNotification.setTime(date);

        //Cancelamos cualquier alarma anterior
        cancelReminder(context);

        //activamos el broadcasreceiver
        ComponentName receiver = new ComponentName(context, AlarmReceiver.class);
        // Must come after cancelReminder, which disables the receiver. In the other order the
        // alarm would be set with its receiver left disabled.
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent myIntent = new Intent(context, AlarmReceiver.class);

        //Get a PendingIntent that fires the receiver when the alarm goes off
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE,
                myIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        //Acquire a reference to the system Alarm Manager
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake the device; a time already past fires right
        // away.
        alarmManager.set(AlarmManager.RTC, calendarNotification.getTimeInMillis(), pendingIntent);

    }

    public static void cancelReminder(Context context) {
        //Disable our reminder receiver
        ComponentName receiver = new ComponentName(context, AlarmReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);


        Intent intent = new Intent(context, AlarmReceiver.class);

        //Get the same PendingIntent used when the alarm was set
        PendingIntent sender = PendingIntent.getBroadcast(context, REQUEST_CODE,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // With FLAG_UPDATE_CURRENT, getBroadcast creates a PendingIntent if none exists, so this
        // still completes when no alarm was set.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);

        // Cancels the PendingIntent itself as well as the alarm that referred to it.
        sender.cancel();

    }
}
