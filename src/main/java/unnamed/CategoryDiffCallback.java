/*
 * DiffUtil rules for category tiles: identity is the title, and a tile is redrawn only when its
 * title, code or icon resource changes.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/** Tiles are the same item when their titles match. */
public final class CategoryDiffCallback extends DiffUtil.ItemCallback<QuoteItem> {

    @Override
    public boolean areItemsTheSame(QuoteItem oldItem, QuoteItem newItem) {
        return Objects.equals(oldItem.title, newItem.title);
    }

    @Override
    public boolean areContentsTheSame(QuoteItem oldItem, QuoteItem newItem) {
        // Objects.equals lets null titles or codes compare as equal.
        return Objects.equals(oldItem.title, newItem.title) && Objects.equals(oldItem.code, newItem.code)
                && oldItem.iconRes == newItem.iconRes;
    }
}
