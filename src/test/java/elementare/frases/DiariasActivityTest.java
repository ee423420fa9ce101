/*
 * Checks the phrase-of-the-day screen. A phrase is chosen and stored with today's date in
 * "SETTINGS_PREFS", reused for the rest of that day, and replaced once the stored date differs.
 * The tests also cover favouriting through the heart, with background writes, the use button, the
 * one-time notification permission request, and back.
 */
package elementare.frases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import elementare.frases.presentation.diarias.DiariasActivity;
import elementare.frases.presentation.editortexto.EditorTextoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DateUtils;
import unnamed.FavoritesRepository;

@RunWith(RobolectricTestRunner.class)
public class DiariasActivityTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * This is the preferences file the activity reads, which lets tests seed or inspect the stored
     * phrase and date.
     */
    private final SharedPreferences prefs = ctx.getSharedPreferences("SETTINGS_PREFS", Context.MODE_PRIVATE);

    /**
     * Each call builds a new activity, so onCreate's choice between picking and reusing runs
     * again.
     */
    private String shownPhrase() {
        DiariasActivity a = Robolectric.buildActivity(DiariasActivity.class).setup().get();
        return a.fraseText.getText().toString();
    }

    private int heart(DiariasActivity a) {
        // getCreatedFromResId tells which heart drawable, grey or red, the icon currently shows.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_favoritar)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Waits up to five seconds for FavoritesRepository.pendingWrites to drain. It returns without
     * failing on timeout, and the getAll assertions that follow catch any write that has not
     * landed.
     */
    private static void awaitWrites() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!FavoritesRepository.pendingWrites.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20);
    }

    @Test
    public void phraseOfTheDay_favouriteUseBackAndPermission() throws Exception {
        DiariasActivity a = Robolectric.buildActivity(DiariasActivity.class).setup().get();
        String frase = ((TextView) a.findViewById(R.id.tv_frase)).getText().toString();
        assertFalse(frase.isEmpty());
        assertEquals(frase, prefs.getString("frase_dia", null));
        assertEquals(DateUtils.today(), prefs.getString("ultima_data", null));
        // The grey heart means a freshly chosen phrase starts out not favourited.
        assertEquals(R.drawable.ic_heart_grey_24dp, heart(a));

        a.findViewById(R.id.rl_favoritar).performClick();
        // The icon turns red at once, before the background write finishes.
        assertEquals(R.drawable.ic_heart_red_24dp, heart(a));
        awaitWrites();
        // A new repository reads the stored favourites, not the activity's in-memory state.
        assertTrue(new FavoritesRepository(ctx).getAll().contains(frase));
        a.findViewById(R.id.rl_favoritar).performClick();
        assertEquals(R.drawable.ic_heart_grey_24dp, heart(a));
        awaitWrites();
        assertFalse(new FavoritesRepository(ctx).getAll().contains(frase));

        a.findViewById(R.id.bt_usar).performClick();
        // The use button must start the text editor with the shown phrase as "frase".
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditorTextoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(frase, next.getStringExtra("frase"));

        // SDK 35: the notification permission is asked once; any answer ends the asking.
        assertEquals(100, shadowOf(a).getLastRequestedPermission().requestCode);
        // -1 is PackageManager.PERMISSION_DENIED. Even a denial ends the asking, so the next
        // activity requests nothing.
        a.onRequestPermissionsResult(100, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{-1});
        DiariasActivity again = Robolectric.buildActivity(DiariasActivity.class).setup().get();
        assertEquals(null, shadowOf(again).getLastRequestedPermission());

        // Back goes through the dispatcher, and idling runs its callback, which finishes the
        // activity.
        a.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void samePhraseSameDay_newPhraseOnNewDay() {
        // commit writes synchronously, so the next activity's onCreate sees the seeded phrase and
        // date.
        prefs.edit().putString("frase_dia", "Frase guardada").putString("ultima_data", DateUtils.today()).commit();
        assertEquals("Frase guardada", shownPhrase());

        // Any stored date other than today counts as a new day.
        prefs.edit().putString("ultima_data", "2000-01-01").commit();
        String frase = shownPhrase();
        // A stale date means the saved text is not reused.
        assertNotEquals("Frase guardada", frase);
        // The new phrase is saved in place of the old one.
        assertEquals(frase, prefs.getString("frase_dia", null));
        // The stored date is brought up to today, so the rest of the day reuses this phrase.
        assertEquals(DateUtils.today(), prefs.getString("ultima_data", null));
    }
}
