/*
 * Shows QuoteItem categories in a RecyclerView. The shared diff callback and getKey use each
 * item's title as its identity when lists are submitted. Each row inflates item_categ_temas, shows
 * the title and icon, and hands clicks to a ViewClickListener of kind 6 that receives the adapter
 * and the holder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import elementare.frases.R;

import java.util.ArrayList;

public final class CategoryAdapter extends KeyedListAdapter {
    public static final CategoryDiffCallback DIFF_CALLBACK = new CategoryDiffCallback();

    /**
     * Two items with the same title yield the same key.
     */
    @Override
    public final String getKey(Object obj) {
        return ((QuoteItem) obj).title;
    }

    public final Context context;

    public CategoryAdapter(Context context, ArrayList<QuoteItem> arrayList) {
        super(DIFF_CALLBACK);
        this.context = context;
        submitItems(arrayList);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categ_temas, parent, false);
        return new QuoteViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuoteViewHolder vh = (QuoteViewHolder) holder;
        QuoteItem item = (QuoteItem) getItem(position);
        String tema = item.title;
        vh.titleView.setText(tema);

        int iconRes = item.iconRes;
        ImageView img = vh.iconView;
        // Zero means no icon, since Android resource ids are nonzero, so the default drawable is
        // shown instead.
        if (iconRes != 0) {
            img.setImageResource(iconRes);
        } else {
            img.setImageResource(R.drawable.default_quote);
        }

        // A new listener is set on every bind, so it holds the holder being bound now.
        vh.rootView.setOnClickListener(new ViewClickListener(6, this, vh));
    }
}
