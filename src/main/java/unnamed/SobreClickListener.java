/*
 * Builds an intent for PoliticasActivity that carries a screen title and the name of a bundled
 * PDF. kind chooses between the terms of use and the privacy policy.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import elementare.frases.presentation.politicas.PoliticasActivity;
import elementare.frases.presentation.sobre.SobreActivity;

/** Rows of the about screen: 0 terms of use, 1 privacy policy, each shown by PoliticasActivity. */
public final class SobreClickListener implements View.OnClickListener {

    public final SobreActivity activity;
    public final int kind;

    public SobreClickListener(SobreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PoliticasActivity.class);
        // Only kind 0 gets the terms. Every other kind, not just 1, takes the privacy branch.
        if (kind == 0) {
            intent.putExtra("titulo", "Termos de Uso");
            intent.putExtra("arquivo", "termos.pdf");
        } else {
            // These are the same title and file that PrivacyPolicyClickListener sends, so both
            // paths open the same document.
            intent.putExtra("titulo", "Política de Privacidade");
            intent.putExtra("arquivo", "politicas.pdf");
        }
        activity.startActivity(intent);
    }
}
