/*
 * Reads a bundled JSON array of phrases through Base.loadText and picks one at random. It stores
 * the phrase on the activity and opens the text editor with it as the "frase" extra. Missing text,
 * an empty array or malformed JSON ends the click with nothing opened.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import elementare.frases.presentation.editortexto.EditorTextoActivity;
import elementare.frases.presentation.sortear.SortearActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Random;

/**
 * Draw buttons: 0 a happy phrase (asset felizes.json), 1 a sad one (tristes.json). The drawn
 * phrase is kept in resultText and opened in the text editor.
 */
public final class SortearClickListener implements View.OnClickListener {

    public final SortearActivity activity;
    public final int kind;

    public SortearClickListener(SortearActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String text = Base.loadText(activity, kind == 0 ? "felizes" : "tristes");
        if (text == null) return;
        try {
            JSONArray frases = new JSONArray(text);
            // Random.nextInt(0) would throw IllegalArgumentException, so an empty array returns
            // first.
            if (frases.length() == 0) return;
            // nextInt(n) gives an index from 0 to n-1; with 3 phrases, for example, it picks index
            // 0, 1 or 2 with equal chance.
            activity.resultText = frases.getString(new Random().nextInt(frases.length()));
        } catch (JSONException e) {
            // On a parse failure, resultText keeps its previous value.
            return;
        }
        Intent intent = new Intent(activity, EditorTextoActivity.class);
        intent.putExtra("frase", activity.resultText);
        activity.startActivity(intent);
    }
}
