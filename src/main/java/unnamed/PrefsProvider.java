/*
 * Keeps one SharedPreferences handle per application in a static field. getInstance creates it on
 * first use and creates it again when called from a different application context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's one preferences store (file "android_rate_pref_file"). */
public final class PrefsProvider {
    public static PrefsProvider instance;

    public final Context appContext;
    public final SharedPreferences prefs;

    public PrefsProvider(Context appContext) {
        this.appContext = appContext;
        this.prefs = appContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
    }

    /** The store of the running application. */
    public static synchronized PrefsProvider getInstance(Context context) {
        // Taking the application context means an Activity context passed in is never the one
        // stored.
        Context app = context.getApplicationContext();
        // The contexts are compared by identity, so an instance built for an earlier application
        // object is never returned.
        if (instance == null || instance.appContext != app) {
            instance = new PrefsProvider(app);
        }
        return instance;
    }
}
