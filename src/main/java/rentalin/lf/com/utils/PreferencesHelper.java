/*
 * Keeps a single SharedPreferences-backed instance that holds the WebView coach-mark flag in its
 * own preferences file, separate from the file that Utils uses. Callers get it through getInstance
 * and then read, set or remove the flag.
 */
package rentalin.lf.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Helper para gestionar las preferencias de la aplicacion
 */

public class PreferencesHelper {

    private SharedPreferences mPreferences;
    private static PreferencesHelper mInstance;

    private static final String KEY_SHOW_COACH_MARK_WEB_VIEW = "SHOW_COACH_MARK_WEB_VIEW";

    /**
     * Only the context from the first call is used to open the preferences; contexts passed later
     * are ignored.
     */
    public static PreferencesHelper getInstance(Context context) {
        if(mInstance == null) {
            synchronized (PreferencesHelper.class) {
                if(mInstance == null) {
                    mInstance = new PreferencesHelper(context);
                }
            }
        }

        return mInstance;
    }

    private PreferencesHelper(Context context) {
        mPreferences = context.getSharedPreferences("AcmeNewsLightning_PREFERENCES", Context.MODE_PRIVATE);
    }

    /**
     * Indica si se debe mostrar el msg coach mark del WebView
     */
    public boolean getShowCoachMarkWebView() {
        // Returns false both when the flag was never set and after cleanShowCoachMarkWebView has
        // removed it.
        return mPreferences.getBoolean(KEY_SHOW_COACH_MARK_WEB_VIEW, false);
    }

    public void setShowCoachMarkWebView(boolean value) {
        mPreferences.edit().putBoolean(KEY_SHOW_COACH_MARK_WEB_VIEW, value).apply();
    }

    public void cleanShowCoachMarkWebView() {
        // Removing the key differs from storing false only in that the key no longer exists; the
        // getter returns false either way.
        mPreferences.edit().remove(KEY_SHOW_COACH_MARK_WEB_VIEW).apply();
    }
}
