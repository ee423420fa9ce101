/*
 * Search box listener that records the query on the fragment and runs the list adapter's filter,
 * treating typing and submit alike.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

/** Narrows the category list to the typed text and keeps it for the next menu. */
public final class CategorySearchListener implements SearchView.OnQueryTextListener {
    public final CategoryMenuProvider provider;

    public CategorySearchListener(CategoryMenuProvider provider) {
        this.provider = provider;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        CategsFragment fragment = provider.fragment;
        // Stored even before the adapter exists, so the text is not lost.
        fragment.currentQuery = text;
        if (fragment.listAdapter != null) fragment.listAdapter.filter.filter(text);
        // Returning true marks the event as handled, so the SearchView takes no default action.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        return onQueryTextChange(text);
    }
}
