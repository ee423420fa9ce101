/*
 * Back-press handler, enabled from creation, that sends each screen out through the interstitial.
 * The daily screen asks InterstitialAdManager directly, with ActionDispatcher 4 as what happens
 * after it. The editor and the phrase list use their own finishWithAd.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import elementare.frases.presentation.editortexto.EditorTextoActivity;
import elementare.frases.presentation.frases.FrasesActivity;

// Back on a screen that leaves through the interstitial: 0 DiariasActivity, 1 EditorTextoActivity,
// 2 FrasesActivity.
public final class BackPressCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackPressCallback(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 0:
                InterstitialAdManager.getInstance().show(activity, new ActionDispatcher(activity, 4));
                return;
            case 1:
                ((EditorTextoActivity) activity).finishWithAd();
                return;
            case 2:
                ((FrasesActivity) activity).finishWithAd();
                return;
        }
    }
}
