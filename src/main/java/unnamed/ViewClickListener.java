/*
 * A click listener whose meaning depends on kind and two untyped objects. Only kind 6 is handled:
 * first is the CategoryAdapter and second is the clicked ViewHolder. Every other kind does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import elementare.frases.presentation.diarias.DiariasActivity;
import elementare.frases.presentation.favoritas.FavoritosActivity;
import elementare.frases.presentation.frases.FrasesActivity;
import elementare.frases.presentation.sortear.SortearActivity;

// Click on a list item, selected by kind.
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ViewClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                // A main grid tile: a screen named by its code, else a phrase category whose code
                // names its data file.
                CategoryAdapter adapter = (CategoryAdapter) first;
                // The position is read when the click happens, not captured at bind time, so it
                // stays correct after items move. During a layout change it is NO_POSITION, and
                // the click is dropped.
                int position = ((RecyclerView.ViewHolder) second).getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                QuoteItem item = (QuoteItem) adapter.getItem(position);
                // The adapter's context starts the screen. If that context is not an Activity,
                // startActivity without the new-task flag throws.
                Context context = adapter.context;
                Intent intent;
                // Calling equals on the literal is null-safe. A null code falls through to the
                // category branch and is sent as a null "arquivo" extra.
                if ("diarias".equals(item.code)) {
                    intent = new Intent(context, DiariasActivity.class);
                } else if ("favoritas".equals(item.code)) {
                    intent = new Intent(context, FavoritosActivity.class);
                } else if ("sortear".equals(item.code)) {
                    intent = new Intent(context, SortearActivity.class);
                } else {
                    // The category's title and its data-file name travel as the extras "categoria"
                    // and "arquivo".
                    intent = new Intent(context, FrasesActivity.class);
                    intent.putExtra("categoria", item.title);
                    intent.putExtra("arquivo", item.code);
                }
                context.startActivity(intent);
                return;
        }
    }
}
