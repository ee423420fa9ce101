/*
 * Walks every tile of the main grid and checks each title against the categories array of the main
 * text asset. It also checks which screen a tap starts: three codes map to their own screens, and
 * every other code opens FrasesActivity with the tile's title and a phrase file name. It then
 * checks the settings menu item and that the main screen creates notification channels.
 */
package elementare.frases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import elementare.frases.presentation.diarias.DiariasActivity;
import elementare.frases.presentation.favoritas.FavoritosActivity;
import elementare.frases.presentation.frases.FrasesActivity;
import elementare.frases.presentation.main.MainActivity;
import elementare.frases.presentation.sobre.SobreActivity;
import elementare.frases.presentation.sortear.SortearActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import unnamed.Base;
import unnamed.QuoteViewHolder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void gridShowsTheDataAndOpensEachScreen() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Início", a.getSupportActionBar().getTitle());
        RecyclerView grid = a.findViewById(R.id.rv_categories);
        // The expected tiles come from the same text the grid is built from, so adding a category
        // needs no change here.
        JSONArray data = new JSONObject(Base.loadText(a, "main")).getJSONArray("categories");
        assertEquals(data.length(), grid.getAdapter().getItemCount());

        Map<String, Class<?>> screens = Map.of("diarias", DiariasActivity.class,
                "favoritas", FavoritosActivity.class, "sortear", SortearActivity.class);
        for (int i = 0; i < data.length(); i++) {
            JSONObject entry = data.getJSONObject(i);
            // Each position is scrolled to and the looper idled so its holder is bound before it
            // is read.
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            QuoteViewHolder row = (QuoteViewHolder) grid.findViewHolderForAdapterPosition(i);
            assertEquals(entry.getString("title"), row.titleView.getText().toString());
            row.rootView.performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            // Codes not in this map fall back to FrasesActivity.
            Class<?> screen = screens.getOrDefault(entry.getString("code"), FrasesActivity.class);
            assertEquals(screen.getName(), next.getComponent().getClassName());
            if (screen == FrasesActivity.class) {
                assertEquals(entry.getString("title"), next.getStringExtra("categoria"));
                // arquivo must name a text that loads and is not empty.
                assertFalse(Base.loadText(a, next.getStringExtra("arquivo")).isEmpty());
            }
        }

        shadowOf(a).clickMenuItem(R.id.action_configuracoes);
        assertEquals(SobreActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        NotificationManager nm = a.getSystemService(NotificationManager.class);
        // Channels may appear after setup returns, so the test polls for up to 5 seconds of real
        // time.
        long end = System.currentTimeMillis() + 5000;
        while (nm.getNotificationChannels().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20);
        assertFalse(nm.getNotificationChannels().isEmpty());
    }
}
