package elementare.frases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class EditorTextoActivityTest {

    private static EditorTextoActivity open(String frase) {
        Intent intent = new Intent().putExtra("frase", frase).putExtra("titulo", "Minha Frase");
        return Robolectric.buildActivity(EditorTextoActivity.class, intent).setup().get();
    }

    private static int fontSizeFor(int words) {
        EditorTextoActivity a = open(("palavra ".repeat(words)).trim());
        shadowOf(a).clickMenuItem(R.id.action_edit_imagem);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditorImagemActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("fonte_size", -1);
    }

    @Test
    public void showsCopiesSharesAndCloses() {
        EditorTextoActivity a = open("Bom dia");
        assertEquals("Minha Frase", ((Toolbar) a.findViewById(R.id.toolbar_top)).getTitle().toString());
        EditText et = a.findViewById(R.id.et_texto);
        assertEquals("Bom dia", et.getText().toString());
        et.setText("Bom dia, mundo");

        shadowOf(a).clickMenuItem(R.id.actionbar_copiar);
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Bom dia, mundo", cb.getPrimaryClip().getItemAt(0).getText().toString());
        TextView msg = a.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Texto copiado! :)", msg.getText().toString());

        shadowOf(a).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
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
        assertEquals(30, fontSizeFor(30));
        assertEquals(25, fontSizeFor(45));
        assertEquals(15, fontSizeFor(95));
    }
}
