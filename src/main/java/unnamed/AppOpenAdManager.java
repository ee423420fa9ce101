/*
 * Keeps at most one loaded app-open ad and shows it on request. loadAd starts a load only when
 * none is running and none is held. showAdIfAvailable shows a held ad, or parks the activity and
 * the follow-up action until a load ends. After a shown ad closes, the follow-up runs and the next
 * ad loads. Outside a Portuguese locale nothing loads and the follow-up runs at once.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import elementare.frases.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

// The app-open ad shown by the splash.
public final class AppOpenAdManager {
    public final Application application;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AppOpenAd appOpenAd;
    public boolean loading;
    public boolean showingAd;
    // The activity and action waiting for the load in progress (ClickDispatcher 3).
    public Reference<Activity> activityRef;
    public Runnable pendingAction;

    public AppOpenAdManager(Application application) {
        this.application = application;
        // With ads on, the SDK starts off the main thread and then loads an ad (ActionRunner 0).
        if (AppConfig.isPortuguese) {
            new Thread(new ActionRunner(0, this, application), "ads-init").start();
        }
    }

    public void loadAd() {
        // These two guards keep one load at a time and one ad in hand.
        if (loading || appOpenAd != null) return;
        loading = true;
        AppOpenAd.load(application, application.getString(R.string.admob_open_ads), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        loading = false;
                        appOpenAd = ad;
                        // A waiting activity and action are picked up on the main thread by
                        // ClickDispatcher 3.
                        handler.post(new ClickDispatcher(AppOpenAdManager.this, 3));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loading = false;
                        // The waiting action is cleared before it runs, so it runs once and a
                        // later failure finds nothing to run.
                        Runnable action = pendingAction;
                        activityRef = null;
                        pendingAction = null;
                        if (action != null) action.run();
                    }
                });
    }

    // Shows a loaded ad and runs onDone once it closes; with none, waits for a load, and runs
    // onDone when no ad can show.
    public void showAdIfAvailable(Activity activity, Runnable onDone) {
        // While an ad is on screen, a second request is dropped and its onDone is not run.
        if (showingAd) return;
        if (!AppConfig.isPortuguese) {
            onDone.run();
            return;
        }
        AppOpenAd ad = appOpenAd;
        if (ad == null) {
            // A newer request replaces any earlier waiting activity and action.
            activityRef = new WeakReference<>(activity);
            pendingAction = onDone;
            loadAd();
            return;
        }
        // The ad is taken out before it is shown, because an app-open ad can be shown only once.
        appOpenAd = null;
        showingAd = true;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                closed(onDone);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                closed(onDone);
            }
        });
        ad.show(activity);
    }

    void closed(Runnable onDone) {
        showingAd = false;
        onDone.run();
        // onDone runs before the next load starts.
        loadAd();
    }
}
