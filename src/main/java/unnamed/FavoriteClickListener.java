/*
 * Toggles the phrase shown on the daily screen in a favourites list shared with the activity,
 * swaps the heart to match, and saves the whole list.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import elementare.frases.R;
import elementare.frases.presentation.diarias.DiariasActivity;

import java.util.ArrayList;

/** Heart of the phrase of the day: adds or removes the shown phrase from the favourites. */
public final class FavoriteClickListener implements View.OnClickListener {

    public final DiariasActivity activity;
    public final ArrayList<String> favoritos;
    public final ImageView icon;
    public final FavoritesRepository repository;

    public FavoriteClickListener(DiariasActivity activity, ArrayList<String> favoritos, ImageView icon, FavoritesRepository repository) {
        this.activity = activity;
        this.favoritos = favoritos;
        this.icon = icon;
        this.repository = repository;
    }

    @Override
    public void onClick(View view) {
        // The phrase is read from the text view at click time, so it follows whatever is
        // displayed.
        String frase = activity.fraseText.getText().toString();
        // remove drops only the first equal entry; a phrase that is not found is appended at the
        // end.
        if (favoritos.remove(frase)) {
            icon.setImageResource(R.drawable.ic_heart_grey_24dp);
        } else {
            favoritos.add(frase);
            icon.setImageResource(R.drawable.ic_heart_red_24dp);
        }
        repository.saveFavorites(favoritos);
    }
}
