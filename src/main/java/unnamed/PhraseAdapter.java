/*
 * Paged list of phrase rows for the phrase screen. Pages arrive through append, which adds them to
 * the end and clears loading. Row taps go to the two optional listener fields. The heart icon is
 * computed on each bind from the ItemListeners check rather than stored in the adapter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import elementare.frases.R;
import elementare.frases.presentation.editortexto.EditorTextoActivity;
import elementare.frases.presentation.frases.FrasesActivity;

import java.util.ArrayList;
import java.util.List;

/** Rows of the phrase list: the phrase (opens the text editor) and its favourite heart. */
public final class PhraseAdapter extends RecyclerView.Adapter<QuoteViewHolder> {

    public interface OnPhraseClick {
        void onPhraseClick(String phrase);
    }

    public interface OnFavoriteClick {
        void onFavoriteClick(String phrase);
    }

    public final FrasesActivity activity;
    public final ItemListeners favorites;
    public final ArrayList<String> items = new ArrayList<>();
    public OnPhraseClick itemListener;
    public OnFavoriteClick actionListener;
    // True from asking for the next page until a page arrives.
    public boolean loading;

    public PhraseAdapter(FrasesActivity activity, ItemListeners favorites) {
        this.activity = activity;
        this.favorites = favorites;
    }

    /**
     * Static so other lists, such as the favourites screen, can open the same editor; the context
     * must be able to start an activity.
     */
    public static void openEditor(Context context, String phrase) {
        Intent intent = new Intent(context, EditorTextoActivity.class);
        intent.putExtra("frase", phrase);
        context.startActivity(intent);
    }

    public void append(List<String> page) {
        int start = items.size();
        items.addAll(page);
        loading = false;
        // Example: with 20 rows, a page of 10 inserts rows 20 to 29; an empty page inserts nothing
        // but still clears loading.
        notifyItemRangeInserted(start, page.size());
    }

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frase, parent, false);
        QuoteViewHolder holder = new QuoteViewHolder(view);
        holder.rootView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // With no listener set, taps do nothing.
            if (position != RecyclerView.NO_POSITION && itemListener != null) {
                itemListener.onPhraseClick(items.get(position));
            }
        });
        holder.iconView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && actionListener != null) {
                actionListener.onFavoriteClick(items.get(position));
                // Rebinding after the listener lets the heart reflect the change, provided the
                // listener updated the favourites before returning.
                notifyItemChanged(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(QuoteViewHolder holder, int position) {
        String phrase = items.get(position);
        holder.titleView.setText(phrase);
        holder.iconView.setImageResource(favorites.isFavorite(phrase) ? R.drawable.ic_heart_red_24dp : R.drawable.ic_heart_grey_24dp);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
