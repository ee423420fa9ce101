/*
 * A lazily created, process-wide holder of ad flags and of the screen currently told about
 * changes. getInstance is synchronized, so two threads can't create two holders.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

// Ad state shared by the screens; the screen in activityRef hears of changes (ClickDispatcher 1).
public final class AdManager {
    private static AdManager instance;

    /**
     * Weak, so the held screen can be collected after it closes; it starts empty.
     */
    public WeakReference<Activity> activityRef = new WeakReference<>(null);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ClickDispatcher pendingTask;
    // An interstitial was shown on leaving a screen.
    public boolean requested;
    // A full-screen ad is on screen.
    public boolean adShowing;
    // The ads SDK has finished initializing.
    public boolean admobLigado;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }
}
