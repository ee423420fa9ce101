/*
 * Sets timedOut so that an ad finishing its load in SplashAdLoadCallback afterwards is not shown.
 * While adShowing is true, it does not navigate.
 */
package unnamed;

import elementare.frases.presentation.splash.StartActivity;

// StartActivity's timeout: stop waiting for the app-open ad and go to the main screen.
public final class TimeoutRunnable implements Runnable {
    public final StartActivity activity;

    public TimeoutRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timedOut = true;
        if (!activity.adShowing) activity.goToMain();
    }
}
