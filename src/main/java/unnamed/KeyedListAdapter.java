/*
 * Base adapter that keeps its rows in an AsyncListDiffer and gives each row a stable id from the
 * key a subclass supplies. Diffs are computed off the main thread, so getItem and getItemCount
 * reflect the last finished submission, not the newest call.
 */
package unnamed;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list adapter whose items are diffed by the callback and carry stable ids from getKey. */
public abstract class KeyedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final AsyncListDiffer differ;

    public KeyedListAdapter(DiffUtil.ItemCallback callback) {
        this.differ = new AsyncListDiffer(this, callback);
        setHasStableIds(true);
    }

    public abstract String getKey(Object item);

    public final void submitItems(List items) {
        // Copying makes each submission a new list instance, which AsyncListDiffer needs in order
        // to diff it, and keeps later edits to the caller's list out; null clears the rows.
        differ.submitList(items == null ? null : new ArrayList(items));
    }

    public final void setItems(List items) {
        submitItems(items);
    }

    public final Object getItem(int position) {
        return differ.getCurrentList().get(position);
    }

    @Override
    public long getItemId(int position) {
        String key = getKey(getItem(position));
        // A null key gets id 0; otherwise the id is the key's hashCode widened to long.
        return key == null ? 0 : key.hashCode();
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
}
