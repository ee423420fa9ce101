/*
 * Robolectric tests of the banner and interstitial paths. Ads are switched on through the static
 * flag AppConfig.isPortuguese, which @After resets. banner() treats the first child of the ad
 * container as the AdView and returns null when the container is empty.
 */
package elementare.frases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import elementare.frases.presentation.frases.FrasesActivity;
import elementare.frases.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AdsPathTest {

    /**
     * Counts calls to finish, so the test can show that back leaves the list exactly once and not
     * again after the interstitial.
     */
    public static class CountingFrases extends FrasesActivity {
        int finishes;

        @Override
        public void finish() {
            finishes++;
            super.finish();
        }
    }

    @After
    public void adsOff() {
        // The flag is static and outlives each test. Without this reset, later tests in the same
        // JVM would build ads.
        AppConfig.isPortuguese = false;
    }

    private static AdView banner(android.app.Activity a) {
        FrameLayout container = a.findViewById(R.id.ad_view_container);
        return container.getChildCount() == 0 ? null : (AdView) container.getChildAt(0);
    }

    @Test
    public void backLeavesThePhraseListThroughTheInterstitialOnce() {
        // With the flag still false, the phrase list adds no banner at all.
        assertEquals(null, banner(Robolectric.buildActivity(FrasesActivity.class).setup().get()));

        AppConfig.isPortuguese = true;
        CountingFrases a = Robolectric.buildActivity(CountingFrases.class).setup().get();
        // The phrase list uses a banner 50dp tall, whatever the screen size.
        assertEquals(50, banner(a).getAdSize().getHeight());
        a.getOnBackPressedDispatcher().onBackPressed();
        // Idling the main looper runs the back handling and any work it posted.
        shadowOf(Looper.getMainLooper()).idle();
        // exiting marks that the activity has started leaving, and finishes being 1 shows finish
        // ran only once.
        assertTrue(a.exiting);
        assertEquals(1, a.finishes);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void mainBannerHeightFollowsTheScreenHeight() {
        AppConfig.isPortuguese = true;
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(411, banner(a).getAdSize().getWidth());
        assertEquals(200, banner(a).getAdSize().getHeight());
    }
}
