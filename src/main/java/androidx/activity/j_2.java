package androidx.activity;

import elementare.frases.presentation.splash.StartActivity;

// StartActivity's timeout: stop waiting for the app-open ad and go to the main screen.
public final class j_2 implements Runnable {
    public final StartActivity activity;

    public j_2(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timedOut = true;
        if (!activity.adShowing) activity.goToMain();
    }
}
