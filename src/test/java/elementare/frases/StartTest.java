/*
 * Checks that the launch screens move to MainActivity exactly once and then finish. SplashActivity
 * must do so when offline, and also with isPortuguese true and Wi-Fi, after the ad load fails,
 * which the ad classes here always report. StartActivity must start nothing while stopped and must
 * go on once resumed. network sets the capabilities Robolectric reports for the active network.
 * assertWentToMainOnce runs the main looper for 13 virtual seconds so every pending delay fires
 * before it checks.
 */
package elementare.frases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import elementare.frases.presentation.main.MainActivity;
import elementare.frases.presentation.splash.SplashActivity;
import elementare.frases.presentation.splash.StartActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs after every test, even a failed one, so the static flag does not leak into other tests.
     */
    @After
    public void adsOff() {
        AppConfig.isPortuguese = false;
    }

    // The active network: with Wi-Fi, or with no transport (offline).
    private static void network(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A fresh capabilities object has no transport, which is what offline means in these
        // tests.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (wifi) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Attaches the capabilities to whatever network the manager reports as active.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static void assertWentToMainOnce(Activity a) {
        // This is virtual time: pending and delayed main-looper tasks due within 13 s run at once,
        // with no real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A second null shows MainActivity was not started twice, for example by two paths that
        // both end the wait.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }

    @Test
    public void splashGoesToMainOnceOfflineAndAfterTheFailedLoad() {
        network(false);
        assertWentToMainOnce(Robolectric.buildActivity(SplashActivity.class).setup().get());

        AppConfig.isPortuguese = true;
        network(true);
        // With ads on and Wi-Fi the splash screen waits for the ad load, and still reaches
        // MainActivity exactly once.
        assertWentToMainOnce(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    @Test
    public void startActivityWaitsWhileInTheBackground() {
        AppConfig.isPortuguese = true;
        network(true);
        ActivityController<StartActivity> c = Robolectric.buildActivity(StartActivity.class).create().start();
        // The activity is resumed, then paused and stopped, so it is in the background before any
        // queued work runs.
        c.resume().pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing may start while the activity is stopped, even after the looper has run what was
        // queued.
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        // Back in the foreground, the flow must go on and reach MainActivity once.
        c.restart().start().resume();
        assertWentToMainOnce(c.get());
    }
}
