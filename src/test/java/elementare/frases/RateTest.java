/*
 * Tests the rating prompt shown when the user returns to the main screen. comeBack sends
 * MainActivity to the background and back, and reports a dialog only if a new one appeared.
 * promptShown installs the store package and makes two returns, the second of which shows the
 * prompt. Each test starts from a cleared RateManager.instance and a freshly set up MainActivity,
 * then checks one answer. No ends the prompts, later holds them off for two days, and rate opens
 * the app's store page and ends them.
 */
package elementare.frases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import elementare.frases.presentation.main.MainActivity;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppConfig;
import unnamed.PrefsProvider;
import unnamed.RateManager;

@RunWith(RobolectricTestRunner.class)
public class RateTest {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 86400000L;
    private final SharedPreferences prefs = PrefsProvider.getInstance(RuntimeEnvironment.getApplication()).prefs;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        AppConfig.isPortuguese = true;
        // Cleared so the manager is created again for this test instead of carrying state over
        // from another.
        RateManager.instance = null;
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        AppConfig.isPortuguese = false;
    }

    private void installPlayStore() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.android.vending";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Google Play Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Leaves and comes back to the main screen; returns the dialog shown on the way, or null. */
    private AlertDialog comeBack() {
        // Dialogs are compared by identity, so one left over from earlier is not counted as shown
        // on this return.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // The full stop and restart path, as when the user leaves the app and comes back.
        main.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        return latest == before ? null : latest;
    }

    private AlertDialog promptShown() {
        // Without this package installed, no prompt is shown and no launch is counted.
        installPlayStore();
        assertNull(comeBack());
        return comeBack();
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void secondReturnWithPlayStoreShowsPrompt() {
        assertNull(comeBack());
        assertNull(comeBack());
        // Without the store package, the launch counter is never even written.
        assertFalse(prefs.contains("android_rate_launch_times"));

        AlertDialog dialog = promptShown();
        assertNotNull(dialog);
        // The prompt appears on the second counted return.
        assertEquals(2, prefs.getInt("android_rate_launch_times", 0));
        assertEquals(main.get().getString(R.string.rate_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(main.get().getString(R.string.rate_dialog_ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(main.get().getString(R.string.rate_dialog_cancel), dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertEquals(main.get().getString(R.string.rate_dialog_no), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void noStopsItForGood() {
        press(promptShown(), AlertDialog.BUTTON_NEGATIVE);
        assertNull(comeBack());
    }

    @Test
    public void laterWaitsTwoDays() {
        press(promptShown(), AlertDialog.BUTTON_NEUTRAL);
        assertNull(comeBack());
        // The stored value is a time in ms, so backdating it by two days minus a minute
        // (172,740,000 ms) is still too soon; commit writes it before comeBack reads it.
        prefs.edit().putLong("android_rate_remind_interval", new Date().getTime() - 2 * DAY + 60000).commit();
        assertNull(comeBack());
        // Backdating it by two days plus a minute (172,860,000 ms) passes the wait, so the prompt
        // returns.
        prefs.edit().putLong("android_rate_remind_interval", new Date().getTime() - 2 * DAY - 60000).commit();
        assertNotNull(comeBack());
    }

    @Test
    public void rateOpensStorePageAndStopsIt() {
        press(promptShown(), AlertDialog.BUTTON_POSITIVE);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The id query parameter is the app's package name.
        assertEquals("elementare.frases", intent.getData().getQueryParameter("id"));
        // After rating, later returns show no prompt.
        assertNull(comeBack());
    }
}
