/*
 * One object serves FrasesActivity as three callbacks. It finishes the activity when the
 * interstitial path ends, opens the editor for a tapped phrase, and toggles a favourite through
 * ActionRunner 7.
 */
package unnamed;

import elementare.frases.presentation.frases.FrasesActivity;

/** The phrase list's callbacks: row taps, heart taps, and the end of the closing interstitial. */
public final class ActivityListener implements ActionListener, PhraseAdapter.OnPhraseClick, PhraseAdapter.OnFavoriteClick {
    public final FrasesActivity activity;

    public ActivityListener(FrasesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished(boolean adShown) {
        // The activity closes whether or not an ad was shown.
        activity.finish();
    }

    @Override
    public void onPhraseClick(String phrase) {
        PhraseAdapter.openEditor(activity, phrase);
    }

    @Override
    public void onFavoriteClick(String phrase) {
        // Toggles at once, so the row redrawn next shows the new heart; the store is written in the
        // background.
        new ActionRunner(7, activity.viewModel, phrase).run();
    }
}
