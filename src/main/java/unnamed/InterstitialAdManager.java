/*
 * Keeps at most one interstitial ad loaded and shows it on request. Building the manager registers
 * it for activity lifecycle events and starts the first load; those events track which activity is
 * on screen for showIfReady. Every path that uses up an ad or fails to get one calls load again.
 * load refuses to start while an ad is loading or already loaded, so at most one request is in
 * flight. AdManager.adShowing is the shared flag that stops two full-screen ads from overlapping.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.ref.WeakReference;

// The app's one interstitial: kept loaded while ads are on, shown when a screen is left.
public final class InterstitialAdManager implements Application.ActivityLifecycleCallbacks {
    public static volatile InterstitialAdManager instance;

    public final Context context;
    public final String adUnitId;
    public InterstitialAd interstitialAd;
    /**
     * True from the start of a request until its load callback answers, whether it succeeded or
     * failed.
     */
    public boolean loading;
    // The activity on screen, for showIfReady.
    public WeakReference<Activity> resumedRef = new WeakReference<>(null);

    public InterstitialAdManager(Application application, String adUnitId) {
        this.context = application;
        this.adUnitId = adUnitId;
        application.registerActivityLifecycleCallbacks(this);
        load();
    }

    public static InterstitialAdManager getInstance() {
        return instance;
    }

    public void load() {
        // No ad is fetched while AppConfig.isPortuguese is false.
        if (!AppConfig.isPortuguese || loading || interstitialAd != null) return;
        loading = true;
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loading = false;
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loading = false;
            }
        });
    }

    // Shows the loaded ad and tells the listener once it closes; with none, tells it at once.
    public void show(Activity activity, ActionListener listener) {
        InterstitialAd ad = interstitialAd;
        AdManager adManager = AdManager.getInstance();
        // Also bails out while another full-screen ad has the flag set, still telling the listener
        // so the caller never waits.
        if (ad == null || adManager.adShowing) {
            listener.onFinished(false);
            load();
            return;
        }
        // Cleared before showing so the same ad is never shown twice and load can fetch the next
        // one.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                adManager.adShowing = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                adManager.adShowing = false;
                listener.onFinished(true);
                load();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                adManager.adShowing = false;
                listener.onFinished(false);
                load();
            }
        });
        ad.show(activity);
    }

    // Shows an ad that has loaded meanwhile over the activity on screen; loads one otherwise.
    public void showIfReady() {
        Activity activity = resumedRef.get();
        if (interstitialAd == null || activity == null || activity.isFinishing()) {
            load();
            return;
        }
        // The empty listener ignores the outcome; this call only shows the ad.
        show(activity, adShown -> { });
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each resume replaces the reference, so the most recently resumed activity becomes the
        // target.
        resumedRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared only when the paused activity is the one held, so a late pause of an older
        // screen keeps the newer one.
        if (resumedRef.get() == activity) resumedRef.clear();
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
