/*
 * Renders text images through TextImageRenderer.render with Robolectric's native graphics, so the
 * bitmaps hold real pixels, and then measures them. A background pixel shows which source was
 * used. The box of pixels exactly in the text colour shows where the text sits and how tall it is.
 * config gives every case size-34 yellow text with a 2-pixel black stroke on a blue background,
 * and textBounds finds that box by scanning every pixel. The asserts take the default canvas to be
 * 500 pixels wide, with its centre near y = 250.
 */
package elementare.frases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.TextImageConfig;
import unnamed.TextImageRenderer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextImageRendererTest {
    /**
     * Only exact matches count, so stroke pixels and blended edges are left out of the bounds.
     */
    private static final int YELLOW = Color.YELLOW;
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    private static TextImageConfig config(String text, int offsetY) {
        TextImageConfig c = new TextImageConfig();
        c.text = text;
        c.textSize = 34;
        c.textColor = YELLOW;
        c.strokeColor = Color.BLACK;
        c.strokeWidth = 2f;
        c.offsetY = offsetY;
        c.backgroundColor = Color.rgb(0, 0, 200);
        return c;
    }

    /** Bounds of the pixels in the text colour. */
    private static Rect textBounds(Bitmap b) {
        // The rect starts inverted, with left = width and right = -1, so a bitmap with no yellow
        // pixel returns it still inverted.
        Rect r = new Rect(b.getWidth(), b.getHeight(), -1, -1);
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        for (int i = 0; i < px.length; i++) {
            if (px[i] != YELLOW) continue;
            // Converts the index to coordinates: with width 500, i = 1203 is x = 203, y = 2.
            r.union(i % b.getWidth(), i / b.getWidth());
        }
        return r;
    }

    private Bitmap render(TextImageConfig c, Bitmap base) {
        // Typeface.DEFAULT is used throughout, so only the config differs between renders.
        return TextImageRenderer.render(c, resources, base, Typeface.DEFAULT);
    }

    @Test
    public void backgroundIsTheDrawableElseTheColourElseThePickedImageDarkenedByTheFactor() {
        Bitmap picked = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.rgb(200, 0, 0));
        TextImageConfig c = config("", 0);
        c.backgroundRes = R.drawable.fundo_2;
        c.factor = 10f;
        // With backgroundRes set, the drawable wins over both the colour and the picked 80×60
        // image, and the output takes the 500-pixel width.
        Bitmap drawable = render(c, picked);
        assertEquals(500, drawable.getWidth());
        assertTrue(EditorImagemActivityTest.near(Color.rgb(24, 85, 29), drawable.getPixel(1, 1))); // #1B5E20 at 90%

        // Without a drawable the colour wins, even though the picked image is still passed; with
        // factor 2, blue 200 is expected to come out near 100.
        c.backgroundRes = 0;
        c.factor = 2f;
        assertTrue(EditorImagemActivityTest.near(Color.rgb(0, 0, 100), render(c, picked).getPixel(1, 1)));

        // With both cleared, the picked image becomes the background at its own 80×60 size, and
        // with factor 1.2 red 200 is expected near 33.
        c.backgroundColor = 0;
        c.factor = 1.2f;
        Bitmap image = render(c, picked);
        assertEquals(80, image.getWidth());
        assertEquals(60, image.getHeight());
        assertTrue(EditorImagemActivityTest.near(Color.rgb(33, 0, 0), image.getPixel(1, 1)));
    }

    @Test
    public void offsetMovesTheTextUpOrDown() {
        // A positive offsetY must move the text up and a negative one down by the same number of
        // pixels, within 1, as 75 and -75 show.
        int top = textBounds(render(config("Topo", 75), null)).centerY();
        int centre = textBounds(render(config("Topo", 0), null)).centerY();
        int bottom = textBounds(render(config("Topo", -75), null)).centerY();
        // The unshifted centre must be within 12 of 250, the middle of a 500-pixel canvas.
        assertEquals(250, centre, 12);
        assertEquals(centre - 75, top, 1);
        assertEquals(centre + 75, bottom, 1);
    }

    @Test
    public void longTextIsWrappedInsideTheMargins() {
        Rect one = textBounds(render(config("Uma frase", 0), null));
        Rect many = textBounds(render(config("Uma frase bem longa que nao cabe em uma unica linha da imagem quadrada", 0), null));
        // At size 34 one line is under 40 pixels tall, so more than three times that height means
        // roughly four lines or more.
        assertTrue(one.height() < 40);
        assertTrue(many.height() > 3 * one.height());
        // Both sides of the yellow box must stay within MARGIN of the 500-pixel edges.
        assertTrue(many.left >= TextImageRenderer.MARGIN && many.right <= 500 - TextImageRenderer.MARGIN);
    }
}
