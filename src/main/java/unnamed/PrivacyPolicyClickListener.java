/*
 * Opens PoliticasActivity with a title and a PDF asset name, sent as the string extras "titulo"
 * and "arquivo". SobreClickListener sends the same pair for its privacy row.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import elementare.frases.presentation.configs.ConfigsActivity;
import elementare.frases.presentation.politicas.PoliticasActivity;

/** Settings rows; case 2, the only one, opens the privacy policy in PoliticasActivity. */
public final class PrivacyPolicyClickListener implements View.OnClickListener {

    public final ConfigsActivity activity;
    public final int kind;

    public PrivacyPolicyClickListener(ConfigsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PoliticasActivity.class);
        intent.putExtra("titulo", "Política de Privacidade");
        intent.putExtra("arquivo", "politicas.pdf");
        // Starting from the activity itself puts the new screen on the current task, so no
        // new-task flag is needed.
        activity.startActivity(intent);
    }
}
