/*
 * Checks that the about screen's terms and privacy rows, and the settings screen's privacy row,
 * each open PoliticasActivity with the right page. opensPage clicks the row and takes the intent
 * the screen queued. It then builds PoliticasActivity from that same intent, reads its title and
 * body, and closes it with Up. Each parent screen is then closed with Up as well.
 */
package elementare.frases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import elementare.frases.presentation.configs.ConfigsActivity;
import elementare.frases.presentation.politicas.PoliticasActivity;
import elementare.frases.presentation.sobre.SobreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SobrePoliticasTest {

    /** Clicks the row, opens the started PoliticasActivity, checks its title and text, closes it by Up. */
    private static void opensPage(Activity from, int row, String title, String textPart) {
        from.findViewById(row).performClick();
        // This removes the queued intent, so the next opensPage call on the same screen sees only
        // its own click.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(PoliticasActivity.class.getName(), next.getComponent().getClassName());
        // The page is built from the row's own intent, so its extras reach the page just as a real
        // start would deliver them.
        PoliticasActivity page = Robolectric.buildActivity(PoliticasActivity.class, next).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.titulo)).getText().toString());
        // The check is contains rather than equals: only a known phrase of the body has to appear.
        assertTrue(((TextView) page.findViewById(R.id.conteudo)).getText().toString().contains(textPart));
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutAndSettingsOpenTermsAndPolicy() {
        SobreActivity sobre = Robolectric.buildActivity(SobreActivity.class).setup().get();
        opensPage(sobre, R.id.rl_termos, "Termos de Uso", "concorda com estes termos");
        // This is the same activity class as the terms page above but with a different title and
        // text, so the row's intent selects the page.
        opensPage(sobre, R.id.rl_politicas, "Política de Privacidade", "INFORMAÇÕES QUE COLETAMOS");
        shadowOf(sobre).clickMenuItem(android.R.id.home);
        assertTrue(sobre.isFinishing());

        ConfigsActivity configs = Robolectric.buildActivity(ConfigsActivity.class).setup().get();
        // Settings is checked only for its privacy row, using the same expected title and phrase
        // as the about screen.
        opensPage(configs, R.id.rl_politicas, "Política de Privacidade", "INFORMAÇÕES QUE COLETAMOS");
        shadowOf(configs).clickMenuItem(android.R.id.home);
        assertTrue(configs.isFinishing());
    }
}
