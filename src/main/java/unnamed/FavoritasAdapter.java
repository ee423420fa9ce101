/*
 * Shows a fixed list of phrases and lets each one be unfavourited or favourited again in place.
 * The adapter keeps its own set of saved phrases, loaded once when it is built. After each heart
 * tap it writes the whole set back through FavoritesRepository and rebinds that row, so the list
 * never changes and only the icon follows the set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import elementare.frases.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Rows of the favourites screen, as the phrase list's: the phrase opens the text editor, the heart
 * removes it from the favourites (the row stays, grey) or adds it back.
 */
public final class FavoritasAdapter extends RecyclerView.Adapter<QuoteViewHolder> {
    public final Context context;
    public final ArrayList<String> items;
    public final FavoritesRepository repository;
    // The stored favourites, oldest first.
    public final LinkedHashSet<String> saved;

    public FavoritasAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
        this.repository = new FavoritesRepository(context);
        // Snapshot taken at construction; favourites changed elsewhere afterwards are not seen by
        // this adapter.
        this.saved = new LinkedHashSet<>(repository.getAll());
    }

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frase, parent, false);
        QuoteViewHolder holder = new QuoteViewHolder(view);
        holder.rootView.setOnClickListener(v -> {
            // NO_POSITION means the row is not bound to data right now, so the tap is dropped.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                PhraseAdapter.openEditor(context, items.get(position));
            }
        });
        holder.iconView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            String phrase = items.get(position);
            // remove reports whether the phrase was there: a present phrase is turned off, and an
            // absent one is added at the end. Example: with saved {a, b}, tapping a gives {b}, and
            // tapping a again gives {b, a}, so a re-added phrase becomes the newest.
            if (!saved.remove(phrase)) {
                saved.add(phrase);
            }
            repository.saveFavorites(new ArrayList<>(saved));
            notifyItemChanged(position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(QuoteViewHolder holder, int position) {
        String phrase = items.get(position);
        holder.titleView.setText(phrase);
        holder.iconView.setImageResource(saved.contains(phrase) ? R.drawable.ic_heart_red_24dp : R.drawable.ic_heart_grey_24dp);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
