/*
 * RecyclerView adapter that keeps the full list and the visible subset apart. setItems replaces
 * both lists. The Filter builds the subset off the main thread, then swaps it in and redraws
 * everything. Each row uses the platform's one-line list item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Flat list of category names; `filter` narrows it to the names holding the search text. */
public final class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.Holder> {
    public ArrayList<String> allItems = new ArrayList<>();
    public ArrayList<String> shownItems = new ArrayList<>();

    public final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence text) {
            // Null text becomes an empty query, which contains() finds in every name, so the whole
            // list shows.
            String query = text == null ? "" : text.toString().trim().toLowerCase(Locale.ROOT);
            ArrayList<String> found = new ArrayList<>();
            // A copy is iterated because performFiltering runs on a worker thread while setItems
            // may replace allItems.
            for (String name : new ArrayList<>(allItems)) {
                // Matching is a case-insensitive substring search, e.g. "amor" finds "Amor
                // Próprio".
                if (name.toLowerCase(Locale.ROOT).contains(query)) found.add(name);
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence text, FilterResults results) {
            shownItems = (ArrayList<String>) results.values;
            // publishResults runs on the main thread; the whole list is redrawn because the count
            // can change by any amount.
            notifyDataSetChanged();
        }
    };

    public CategoryListAdapter(Context context, List<String> items) {
        setItems(items);
    }

    /** Shows the whole new list. */
    public void setItems(List<String> items) {
        // Both lists are copies, so later changes to the caller's list don't reach the adapter; a
        // new list also drops the current filter until the next query.
        allItems = new ArrayList<>(items);
        shownItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String name = shownItems.get(position);
        holder.text.setText(name);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
        }
    }
}
