/*
 * Looks up the title and icon views once, when the row is created, so binding does not search the
 * layout again. rootView keeps the inflated view itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elementare.frases.R;

/** Row or tile with a text (tv_text) and an image (iv_icon). */
public final class QuoteViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView iconView;
    public final View rootView;

    public QuoteViewHolder(View view) {
        super(view);
        this.rootView = view;
        // findViewById returns null when the layout lacks that id, so such a layout leaves the
        // field null.
        this.titleView = view.findViewById(R.id.tv_text);
        this.iconView = view.findViewById(R.id.iv_icon);
    }
}
