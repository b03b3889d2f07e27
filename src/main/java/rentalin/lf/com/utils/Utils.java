/*
 * Shared static helpers used across the app. They include date parsers for several feeds and typed
 * getters and setters on one SharedPreferences file. There are intent launchers for YouTube, app
 * stores and email, and number and time formatters. Other helpers measure the soft-key bar, send
 * Answers analytics events, and map league ids and ad error codes to labels. Each date parser cuts
 * a fixed number of characters from the string and parses the rest with a formatter from
 * Constants, returning null on any exception.
 */
package rentalin.lf.com.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdRequest;

import rentalin.lf.com.R;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Map;

public class Utils {

    /**
     * These counts give how many trailing characters are removed from each feed's date string
     * before parsing.
     */
    private static final int EXTRA_DATE_YAHOO = 4;
    private static final int EXTRA_DATE_NFL = 1;
    private static final int EXTRA_DATE_MLB = 4;
    private static final int EXTRA_DATE_VIDEO_YOUTUBE = 5;
    private static final int EXTRA_DATE_NEWSAPI = 1;

    /**
     * Drops the first five characters. A null, too short or unparsable string returns null instead
     * of throwing.
     */
    public static Date dateFormatNBA(String date) {
        try {
            String subDate = date.substring(5, date.length());
            return Constants.formaterNBA.parse(subDate);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date dateFormatYahoo(String date) {
        try {
            // Drops five leading and four trailing characters, so the input must be longer than
            // nine characters or the substring throws and null is returned.
            String subDate = date.substring(5, date.length() - EXTRA_DATE_YAHOO);
            return Constants.formaterYahoo.parse(subDate);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date dateFormatVideoYoutube(String date) {
        try {
            // Keeps everything except the last five characters; for example, a 24-character string
            // is parsed from its first 19.
            String subDate = date.substring(0, date.length() - EXTRA_DATE_VIDEO_YOUTUBE);
            return Constants.formaterVideoYoutube.parse(subDate);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date dateFormatNFL(String date) {
        try {
            // Removes only the final character before parsing.
            String subDate = date.substring(0, date.length() - EXTRA_DATE_NFL);
            return Constants.formaterVideoNFL.parse(subDate);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date dateFormatMarca(String date) {
        try {
            String subDate = date.substring(5, date.length());
            return Constants.formaterMarca.parse(subDate);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date dateFormatNewsapi(String date) {
        try {
            // Removes only the final character before parsing, as the NFL parser does.
            String subDate = date.substring(0, date.length() - EXTRA_DATE_NEWSAPI);
            return Constants.formaterNewsapi.parse(subDate);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date dateFormatNHL(String date) {
        try {
            String subDate = date.substring(5, date.length());
            return Constants.formaterNHL.parse(subDate);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date dateFormatMLB(String date) {
        try {
            // Drops five leading and four trailing characters, as the Yahoo parser does, but
            // parses with the MLB formatter.
            String subDate = date.substring(5, date.length() - EXTRA_DATE_MLB);
            return Constants.formaterMLB.parse(subDate);
        } catch (Exception e) {
            return null;
        }
    }

    // Set a string preference
    public static void guardarPreferenciaString(Context context, String key, String value) {
        // Every preference helper here uses this one file name, which is separate from the file
        // that PreferencesHelper uses. apply writes to disk asynchronously, but the in-memory
        // value is visible to readers right away.
        SharedPreferences sharedPref = context.getSharedPreferences(
            "AcmeNewsLightning", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    // Set a long preference
    public static void guardarPreferenciaLong(Context context, String key, long value) {
        SharedPreferences sharedPref = context.getSharedPreferences(
            "AcmeNewsLightning", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    // Delete a preference
    public static void deletePreferencia(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(
            "AcmeNewsLightning", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Has the same effect as eliminarPreferencia below.
        editor.remove(key);
        editor.apply();
    }

    // Set an integer preference
    public static void guardarPreferenciaInteger(Context context, String key, int value) {
        SharedPreferences sharedPref = context.getSharedPreferences(
            "AcmeNewsLightning", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    // Set boolean preference
    public static void guardarPreferenciaBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPref = context.getSharedPreferences(
            "AcmeNewsLightning", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    // Get a string preference
    public static String obtenerPreferenciaString(Context context, String key, String defVal) {

        SharedPreferences sharedPref = context.getSharedPreferences(
            "AcmeNewsLightning", Context.MODE_PRIVATE);
        // The default is returned only when the key is absent; a key stored with another type
        // makes getString throw ClassCastException.
        return sharedPref.getString(key, defVal);
    }

    // Get an integer preference
    public static int obtenerPreferenciaInteger(Context context, String key, int defVal) {

        SharedPreferences sharedPref = context.getSharedPreferences(
            "AcmeNewsLightning", Context.MODE_PRIVATE);
        return sharedPref.getInt(key, defVal);
    }

    // Get boolean preference
    public static boolean obtenerPreferenciaBoolean(Context context, String key, boolean defVal) {
        SharedPreferences shared = context.getSharedPreferences("AcmeNewsLightning"
            , Context.MODE_PRIVATE);
        return shared.getBoolean(key, defVal);
    }

    // Get long preference
    public static long obtenerPreferenciaLong(Context context, String key, long defVal) {
        SharedPreferences shared = context.getSharedPreferences("AcmeNewsLightning"
            , Context.MODE_PRIVATE);
        return shared.getLong(key, defVal);
    }

    // Eliminar una preferencia
    public static void eliminarPreferencia(Context context, String key) {
        SharedPreferences shared = context.getSharedPreferences("AcmeNewsLightning"
            , Context.MODE_PRIVATE);
        shared.edit().remove(key).apply();
    }

    /**
     * Abrir video en youtube
     *
     * @param context
     * @param idVideo Id del video de youtube
     */
    public static void watchYoutubeVideo(Context context, String idVideo) {
        // Tries the YouTube app URI scheme first and falls back to the web watch page; only when
        // the fallback also fails is the toast shown.
        Intent intentApp = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + idVideo));
        Intent intentBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + idVideo));
        try {
            context.startActivity(intentApp);
        } catch (ActivityNotFoundException ex) {
            try {
                context.startActivity(intentBrowser);
            }catch (Exception e) {
                Toast.makeText(context, context.getString(R.string.youtubeNotInstalled), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Tries the Play market scheme, then the Amazon scheme, then the Play web page. Only
     * ActivityNotFoundException is caught at each step, and the toast appears after all three
     * fail.
     */
    public static void goToStore(Context context, String packageToOpen) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageToOpen)));
        } catch (ActivityNotFoundException a) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + packageToOpen)));
            } catch (ActivityNotFoundException b) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageToOpen)));
                } catch (ActivityNotFoundException c) {
                    Toast.makeText(context, context.getString(R.string.mustInstallBrowser), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Email del fabricante
     *
     * @param context
     */
    public static void sendEmail(Context context, String subject, String title) {
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the title argument is
        // used as the chooser title, not as an email field.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
            "mailto", "contact@acmeapps.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        context.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Adds the decimal digits; 1234 gives 10. Zero or a negative value skips the loop and returns
     * 0.
     */
    public static int sumCharacters(long big) {
        int i = 0;
        while (big > 0) {
            i += big % 10;
            big /= 10;
        }
        return i;
    }

    /**
     * Divides by 60 for the first field and keeps the remainder for the second, so 125 gives
     * "02:05". There is no hours field, so 3600 gives "60:00".
     */
    public static String millisToTimeStr(int millis) {
        return String.format("%1$s:%2$s", numberTwoDigits(millis / 60), numberTwoDigits(millis % 60));
    }

    public static String millisToTimeStr(float millis) {
        // Both fields are truncated, not rounded: 125.7 gives 2 and 5, printed as "02:05".
        return String.format("%1$s:%2$s", numberTwoDigits((int) (millis / 60)), numberTwoDigits((int) (millis % 60)));
    }

    private static String numberTwoDigits(int number) {
        return String.format("%02d", number);
    }

    public static String numberThreeCommaDigits(float number) {
        // The pattern has no integer digit, so 0.5 becomes ".500", while 12.5 becomes "12.500".
        return (new DecimalFormat(".000")).format(number);
    }

    public static int dpToPx(float dp) {
        // Uses the system display density, not an activity's, and truncates; 10 dp at density
        // 2.625 gives 26.25, which becomes 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String getNumberWithSufijo(int number) {
        String last = getLastCharacter(String.valueOf(number));
        // The exact values 11, 12 and 13 are handled first; otherwise, for example, 12 would
        // become "12nd".
        switch (number) {
            case 11:
            case 12:
            case 13:
                return number + "th";
        }
        // The suffix follows the last digit: 22 gives "22nd", 31 gives "31st" and 40 gives "40th".
        switch (last) {
            case "1":
                return number + "st";
            case "2":
                return number + "nd";
            case "3":
                return number + "rd";
            default:
                return number + "th";

        }

    }

    private static String getLastCharacter(String string) {
        return String.valueOf(string.charAt(string.length() - 1));
    }

    public static String roundDecimalNumber(double number) {
        // Keeps at most two decimals and drops trailing zeros, so 2.5 gives "2.5" and 3.0 gives
        // "3".
        return new DecimalFormat("#.##").format(number);
    }

    /**
     * Obtiene la altura de los botones del control en la parte inferior de la pantalla
     *
     * @param activity
     * @return
     */
    public static int getSoftKeysHeight(Activity activity) {
        // On API 17 and up, the soft-key height is the real display height minus the usable
        // height, clamped at zero. For example, 1920 minus 1794 gives 126.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            display.getRealMetrics(realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            int displayHeight = displayMetrics.heightPixels;
            int heightSoftKeys = realHeight - displayHeight;
            return heightSoftKeys > 0 ? heightSoftKeys : 0;
        }
        else{
            // Older versions cannot measure the bar, so a fixed 100 pixels is assumed when the
            // device has neither a menu key nor a back key.
            return (!ViewConfiguration.get(activity).hasPermanentMenuKey() && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK))
                ? 100 : 0;
        }
    }

    /**
     * Null name, type or id are simply left off the event, and a null map adds no custom
     * attributes.
     */
    public static void trackView(String name, String type, String id, Map<String, String> extraAttributes) {
        ContentViewEvent instance = new ContentViewEvent();

        if (name != null) {
            instance.putContentName(name);
        }

        if (type != null) {
            instance.putContentType(type);
        }

        if (id != null) {
            instance.putContentId(id);
        }

        if (extraAttributes != null) {
            for (Map.Entry<String, String> entry : extraAttributes.entrySet()) {
                instance.putCustomAttribute(entry.getKey(), entry.getValue());
            }
        }

        Answers.getInstance().logContentView(instance);
    }

    public static void trackEvent(@NonNull String name, Map<String, String> extraAttributes) {
        // The event name must not be null; the attribute map may be null.
        CustomEvent customEvent = new CustomEvent(name);
        if (extraAttributes != null) {
            for (Map.Entry<String, String> entry : extraAttributes.entrySet()) {
                customEvent.putCustomAttribute(entry.getKey(), entry.getValue());
            }
        }
        Answers.getInstance().logCustom(customEvent);
    }

    /**
     * Ids other than 1, 2, 4, 6 and 13 map to an empty string.
     */
    public static String leagueIdToString(int leagueId) {
        switch (leagueId) {
            case 1:
                return "MLB";
            case 2: 
                return "NFL";
            case 4:
                return "NBA";
            case 6:
                return "NHL";
            case 13:
                return "LALIGA";
            default:
                return "";
        }
    }

    public static String translateCodeError(int code) {
        // Maps AdMob AdRequest error codes to labels; any other code gives "NONE".
        switch (code) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                return "INTERNAL_ERROR";
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return "INVALID_REQUEST";
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return "NETWORK_ERROR";
            case AdRequest.ERROR_CODE_NO_FILL:
                return "NO_FILL";
            default:
                return "NONE";
        }
    }
}
