/*
 * Ends the splash's app-open ad: whether the ad closes or fails to show, the splash's adShowing
 * flag is cleared and the app moves on to the main screen.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import elementare.frases.presentation.splash.StartActivity;

// StartActivity's app-open ad events: once the ad is gone, go to the main screen.
public final class ActivityCallbackListener extends FullScreenContentCallback {
    public final StartActivity activity;
    public final int kind;

    public ActivityCallbackListener(StartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.adShowing = false;
        activity.goToMain();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show takes the same path as a dismissal, so the splash is never left waiting on
        // an ad that won't appear.
        onAdDismissedFullScreenContent();
    }
}
