/*
 * Works with TimeoutRunnable through StartActivity's shared flags. timedOut, inBackground,
 * adLoaded and adShowing decide whether a loaded ad is shown or dropped.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import elementare.frases.presentation.splash.StartActivity;

// StartActivity's app-open ad load: show the ad, or go on to the main screen without one.
// adLoaded marks the load as ended, so a backgrounded screen goes on in onResume.
public final class SplashAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final StartActivity activity;

    public SplashAdLoadCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // The ad is stored on the activity even when it is not shown.
        activity.appOpenAd = ad;
        activity.adLoaded = true;
        // If the timeout has fired, the screen is in the background, or the activity is finishing,
        // the ad is not shown. Navigation is then left to the other paths.
        if (activity.timedOut || activity.inBackground || activity.isFinishing()) return;
        // Cancelling the pending timeout stops it from leaving the screen while the ad is up.
        activity.handler.removeCallbacks(activity.timeoutRunnable);
        ad.setFullScreenContentCallback(activity.activityListener);
        // adShowing is set before show, so a TimeoutRunnable that runs later does not navigate.
        activity.adShowing = true;
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.adLoaded = true;
        activity.goToMain();
    }
}
