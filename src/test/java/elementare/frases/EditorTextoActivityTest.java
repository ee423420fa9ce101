/*
 * Checks the text editor screen and its handoff to the image editor. open builds the screen from a
 * phrase and a title. imageEditorIntentFor makes a phrase of a given word count, presses the
 * image-editor action and returns the intent that was started. The size test reads that intent's
 * fonte_size extra, and the last test feeds it straight into EditorImagemActivity. That last step
 * reuses the pixel helpers from EditorImagemActivityTest and needs native graphics only there, so
 * the annotation sits on that method.
 */
package elementare.frases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import elementare.frases.presentation.editorimagem.EditorImagemActivity;
import elementare.frases.presentation.editortexto.EditorTextoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class EditorTextoActivityTest {

    private static EditorTextoActivity open(String frase) {
        Intent intent = new Intent().putExtra("frase", frase).putExtra("titulo", "Minha Frase");
        return Robolectric.buildActivity(EditorTextoActivity.class, intent).setup().get();
    }

    private static Intent imageEditorIntentFor(int words) {
        // repeat followed by trim gives exactly that many words with single spaces; for example, 3
        // gives "palavra palavra palavra".
        EditorTextoActivity a = open(("palavra ".repeat(words)).trim());
        shadowOf(a).clickMenuItem(R.id.action_edit_imagem);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditorImagemActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static int fontSizeFor(int words) {
        // The default of -1 makes a missing extra fail the size assertions instead of passing as
        // zero.
        return imageEditorIntentFor(words).getIntExtra("fonte_size", -1);
    }

    /** True when a row of the top 40 or bottom 40 holds a white (text) pixel. */
    private static boolean textNearEdges(Bitmap b) {
        // Takes the top and bottom 40-pixel bands; the bitmap must be at least 40 rows tall or
        // createBitmap throws.
        Bitmap top = Bitmap.createBitmap(b, 0, 0, b.getWidth(), 40);
        Bitmap bottom = Bitmap.createBitmap(b, 0, b.getHeight() - 40, b.getWidth(), 40);
        return EditorImagemActivityTest.hasPixel(top, Color.WHITE) || EditorImagemActivityTest.hasPixel(bottom, Color.WHITE);
    }

    @Test
    public void showsCopiesSharesAndCloses() {
        EditorTextoActivity a = open("Bom dia");
        assertEquals("Minha Frase", ((Toolbar) a.findViewById(R.id.toolbar_top)).getTitle().toString());
        EditText et = a.findViewById(R.id.et_texto);
        assertEquals("Bom dia", et.getText().toString());
        // The text is changed before copying and sharing, so both actions are shown to use the
        // field's current content, not the phrase from the intent.
        et.setText("Bom dia, mundo");

        shadowOf(a).clickMenuItem(R.id.actionbar_copiar);
        // Idled so the clipboard write and the snackbar are in place before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Bom dia, mundo", cb.getPrimaryClip().getItemAt(0).getText().toString());
        TextView msg = a.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Texto copiado! :)", msg.getText().toString());

        shadowOf(a).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Bom dia, mundo", send.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(a).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void fontSizeStepsDownWithWordCount() {
        // Three sample word counts and their sizes: 30 words keep 30, 45 drop to 25 and 95 drop to
        // 15; counts between these points are not checked.
        assertEquals(30, fontSizeFor(30));
        assertEquals(25, fontSizeFor(45));
        assertEquals(15, fontSizeFor(95));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageEditorDrawsAtTheSizeItIsHanded() throws Exception {
        EditorImagemActivity image = Robolectric.buildActivity(EditorImagemActivity.class, imageEditorIntentFor(95)).setup().get();
        // The size handed over in the intent replaces the 34 the image editor shows without it.
        assertEquals(15, image.viewModel.styleConfig.textSize);
        Bitmap shown = EditorImagemActivityTest.nextRender(image, null);
        assertTrue(EditorImagemActivityTest.hasPixel(shown, Color.WHITE));
        // At size 15, 95 words fit with no white pixel in the top or bottom 40 rows.
        assertFalse(textNearEdges(shown));
    }
}
