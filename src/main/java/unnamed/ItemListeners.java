/*
 * Answers the favourite check for phrase rows: kind 1 reads the phrase screen's view model, and
 * every other kind answers false.
 */
package unnamed;

import elementare.frases.presentation.frases.FrasesActivity;

import java.util.HashSet;

// Tells a row whether its phrase is a favourite, selected by kind.
public final class ItemListeners {
    public final FrasesActivity activity;
    public final int kind;

    public ItemListeners(FrasesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public boolean isFavorite(String phrase) {
        switch (kind) {
            case 1:
                // The phrase list: the view model's favourites.
                HashSet keys = activity.viewModel.favorites;
                // Locks the same set that LoadPhrasesTask clears and refills, so a lookup never
                // sees it half rebuilt.
                synchronized (keys) {
                    return keys.contains(phrase);
                }
        }
        return false;
    }
}
