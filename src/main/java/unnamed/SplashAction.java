/*
 * A posted runnable that moves SplashActivity on through navigateToMain. Only the timeout path
 * sets timedOut, and it does so before the call, so navigateToMain already sees the flag.
 */
package unnamed;

import elementare.frases.presentation.splash.SplashActivity;

// The splash's ways on: 0 its timeout, 1 the app-open ad path has ended.
public final class SplashAction implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public SplashAction(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.timedOut = true;
        }
        activity.navigateToMain();
    }
}
