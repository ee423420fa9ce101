/*
 * Drives the image editor under Robolectric with native graphics so real pixels can be read. A
 * phrase arrives in the intent, the editor renders a bitmap into editorImageView after a debounce,
 * and the test samples that bitmap for background and text colours. The static helpers here are
 * shared with the other editor tests. nextRender must be called after each change that should
 * produce a new image, passing the bitmap already seen so an old one is not taken for the new
 * render.
 */
package elementare.frases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import elementare.frases.presentation.editorimagem.EditorImagemActivity;
import elementare.frases.presentation.share.ShareActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorImagemActivityTest {

    /** FileProvider keeps its roots in a static cache, while each test has its own data dir. */
    static void resetFileProvider() throws Exception {
        // Reads the private static field by reflection; clearing the map makes FileProvider look
        // its roots up again rather than reuse ones resolved in an earlier test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Waits out the debounce, then for a new bitmap in image_view. */
    static Bitmap nextRender(EditorImagemActivity a, Bitmap previous) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // The first idle runs what is already queued; idleFor then moves the looper clock 250 ms,
        // past the debounce, so the delayed render request fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Up to 500 rounds with a 10 ms real sleep, about five seconds, so work on other threads
        // can finish and post its bitmap. A match is by identity, so with previous null the first
        // bitmap shown counts.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (a.editorImageView.getDrawable() instanceof BitmapDrawable) {
                Bitmap shown = ((BitmapDrawable) a.editorImageView.getDrawable()).getBitmap();
                if (shown != previous) return shown;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no render");
    }

    static boolean hasPixel(Bitmap bitmap, int color) {
        // Compares whole ARGB ints, so a pixel matches only if its alpha is the same too;
        // anti-aliased edges that blend text into the background do not count.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int pixel : pixels) if (pixel == color) return true;
        return false;
    }

    /**
     * Alpha is ignored and each channel may differ by up to 3, which absorbs rounding in the
     * darkening; for example, an expected 63 accepts 60 to 66.
     */
    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) <= 3 && Math.abs(Color.green(expected) - Color.green(actual)) <= 3
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 3;
    }

    @Test
    public void rendersThePhraseAndSharesIt() throws Exception {
        resetFileProvider();
        EditorImagemActivity a = Robolectric.buildActivity(EditorImagemActivity.class,
                new Intent().putExtra("frase", "Bom dia a todos")).setup().get();
        // With no fonte_size extra in the intent, the style starts at 34.
        assertEquals(34, a.viewModel.styleConfig.textSize);
        // Share is pressed before any render has been waited for, so there is no image yet and
        // only the toast appears.
        shadowOf(a).clickMenuItem(R.id.action_share);
        assertEquals("Imagem nao disponivel.", ShadowToast.getTextOfLatestToast());

        // fundo_1 (#1A237E) half darkened, white text.
        Bitmap first = nextRender(a, null);
        // Pixel (2,2) is a corner away from the text. Halving #1A237E gives 0x1A=26→13, 0x23=35→17
        // and 0x7E=126→63.
        assertTrue(near(Color.rgb(13, 17, 63), first.getPixel(2, 2)));
        assertTrue(hasPixel(first, Color.WHITE));

        // The text colour picker's "Ok" gives its starting colour to the next render.
        a.findViewById(R.id.rl_cor_texto).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Bitmap green = nextRender(a, first);
        // The new render must contain the picker's colour and no white, so the colour replaced the
        // white text rather than being drawn beside it.
        assertTrue(hasPixel(green, Color.parseColor("#1ec935")));
        assertFalse(hasPixel(green, Color.WHITE));

        // A rendered image now exists, so share starts ShareActivity with a content URI; this
        // depends on the FileProvider cache being cleared at the start.
        shadowOf(a).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("imageUri").startsWith("content://"));
    }
}
