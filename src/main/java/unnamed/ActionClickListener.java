/*
 * Sends the phrase of the day to the text editor: on a click it reads the text shown in the
 * activity's fraseText and starts EditorTextoActivity with it under the "frase" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import elementare.frases.presentation.diarias.DiariasActivity;
import elementare.frases.presentation.editortexto.EditorTextoActivity;

/**
 * Phrase of the day: 0 tap on the phrase, 1 the "Usar" button. Both take the phrase to the text
 * editor, as a tap on a phrase in the lists does.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final DiariasActivity activity;
    public final int kind;

    public ActionClickListener(DiariasActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, EditorTextoActivity.class);
        // The text is read at click time, so the editor gets whatever the view shows at that
        // moment.
        intent.putExtra("frase", activity.fraseText.getText().toString());
        activity.startActivity(intent);
    }
}
