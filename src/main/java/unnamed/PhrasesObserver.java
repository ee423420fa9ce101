/*
 * Passes a LiveData value to the FrasesActivity according to kind. Kind 0 treats the value as a
 * page of phrase strings and appends it to the activity's adapter; every other kind ignores the
 * value.
 */
package unnamed;

import androidx.lifecycle.Observer;

import elementare.frases.presentation.frases.FrasesActivity;

import java.util.List;

// Observes a screen's live data, selected by kind.
public final class PhrasesObserver implements Observer<Object> {
    public final FrasesActivity activity;
    public final int kind;

    public PhrasesObserver(FrasesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // The cast to List<String> is unchecked, so a value of another type fails only inside
        // append.
        switch (kind) {
            case 0:
                // Each posted page is added below the rows shown.
                activity.adapter.append((List<String>) value);
                return;
        }
    }
}
