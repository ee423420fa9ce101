/*
 * Decides how the launch splash ends. With a network it waits up to 3000 ms for an app-open ad
 * from MyApplication.adManager; without one it goes straight to MainActivity. navigateToMain is
 * the single exit, and its navigated flag turns repeat calls into no-ops. timeoutTask and the
 * action passed to the ad manager are SplashActions with indices 0 and 1.
 */
package elementare.frases.presentation.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import elementare.frases.presentation.main.MainActivity;

import unnamed.ActionDispatcher;
import unnamed.AppOpenAdManager;
import unnamed.SplashAction;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean navigated = false;

    /**
     * Set true together with navigated; nothing in this class reads it.
     */
    public boolean timedOut = false;

    public final SplashAction timeoutTask = new SplashAction(this, 0);

    public final void navigateToMain() {

        // While an ad is showing, the call is dropped, not queued, so navigation needs another
        // call after the ad closes.
        if (navigated || MyApplication.adManager.showingAd) {
            return;
        }

        navigated = true;
        // Removing the pending timeout stops timeoutTask from running after navigation has already
        // happened.
        handler.removeCallbacks(timeoutTask);
        timedOut = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        // installSplashScreen is called before super.onCreate, as the androidx splash screen
        // library requires. The keep-on-screen condition is checked before each draw, and the
        // splash stays while it returns true.
        final SplashScreen splashScreen = SplashScreen.installSplashScreen(this);

        // Condição para manter a splash na tela
        splashScreen.setKeepOnScreenCondition(new ActionDispatcher(this, 12));

        super.onCreate(savedInstanceState);

        boolean hasInternet = false;

        try {
            // Any exception in this lookup leaves hasInternet false, so the app skips the ad and
            // navigates at once.
            final ConnectivityManager connectivityManager =
                    (ConnectivityManager) getApplicationContext().getApplicationContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                final Network activeNetwork =
                        connectivityManager.getActiveNetwork();

                final NetworkCapabilities caps =
                        connectivityManager.getNetworkCapabilities(activeNetwork);

                if (caps != null) {
                    // Only cellular, Wi-Fi and Ethernet transports count. A network that offers
                    // only another transport, such as VPN or Bluetooth, is treated as no internet.
                    hasInternet =
                            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            }
        } catch (final Exception ignored) {}

        // The timeout is posted before the ad request, so the splash ends after 3000 ms even if
        // the ad never arrives.
        if (hasInternet) {

            // tempo máximo do splash
            handler.postDelayed(timeoutTask, 3000L);

            // tenta carregar e exibir o app-open ad
            MyApplication.adManager.showAdIfAvailable(this,
                    new SplashAction(this, 1));

        } else {
            navigateToMain();
        }
    }

    @Override
    public final void onDestroy() {
        // Drops the ad manager's reference to this activity and its pending action, so the manager
        // keeps nothing of the activity once it is destroyed.
        final AppOpenAdManager adManager = MyApplication.adManager;
        adManager.activityRef = null;
        adManager.pendingAction = null;

        // Removes the timeout so it cannot run after destruction.
        handler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }
}
