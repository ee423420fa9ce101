/*
 * Checks SortearActivity. Its ad container holds no view when isPortuguese is false and one view
 * when it is true. Each happy or sad click stores a phrase from the matching JSON list in
 * resultText and starts EditorTextoActivity with it in the "frase" extra, which the editor shows
 * in its text field. Twenty sad draws must all come from the list and must not all be equal.
 */
package elementare.frases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import elementare.frases.presentation.editortexto.EditorTextoActivity;
import elementare.frases.presentation.sortear.SortearActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppConfig;
import unnamed.Base;

@RunWith(RobolectricTestRunner.class)
public class SortearActivityTest {

    /**
     * Reads the named text through Base.loadText and parses it as a JSON array of strings, the
     * list every draw is checked against; text that is not valid JSON makes the test throw.
     */
    private static List<String> set(SortearActivity a, String name) throws Exception {
        JSONArray arr = new JSONArray(Base.loadText(a, name));
        List<String> list = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) list.add(arr.getString(i));
        return list;
    }

    @Test
    public void drawsHappyAndSadPhrasesIntoTheEditor() throws Exception {
        AppConfig.isPortuguese = false;
        SortearActivity plain = Robolectric.buildActivity(SortearActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) plain.findViewById(R.id.ad_view_container)).getChildCount());
        // The flag is read while the activity is set up, so a second activity is built after
        // changing it.
        AppConfig.isPortuguese = true;
        SortearActivity a = Robolectric.buildActivity(SortearActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.ad_view_container)).getChildCount());

        a.findViewById(R.id.bt_felizes).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertTrue(set(a, "felizes").contains(a.resultText));
        // The editor is built from the exact intent the click queued, so its text field shows what
        // that intent carried.
        EditorTextoActivity editor = Robolectric.buildActivity(EditorTextoActivity.class, next).setup().get();
        assertEquals(a.resultText, ((EditText) editor.findViewById(R.id.et_texto)).getText().toString());

        Set<String> seen = new HashSet<>();
        // Twenty draws, each popping its own intent. If draws were uniform over just two phrases,
        // all twenty would be equal about once in 524,288 runs, so seen.size() > 1 fails by chance
        // only rarely.
        for (int i = 0; i < 20; i++) {
            a.findViewById(R.id.bt_tristes).performClick();
            assertEquals(a.resultText, shadowOf(a).getNextStartedActivity().getStringExtra("frase"));
            assertTrue(set(a, "tristes").contains(a.resultText));
            seen.add(a.resultText);
        }
        assertTrue(seen.size() > 1);

        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
        // Resets the flag so later tests see it false.
        AppConfig.isPortuguese = false;
    }
}
