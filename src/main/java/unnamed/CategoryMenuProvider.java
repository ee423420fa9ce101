/*
 * Builds and handles the action bar menu for CategsFragment. There are two modes: grouped (grid)
 * mode inflates a plain menu, while list mode adds a configured search field that restores the
 * fragment's current query. Selecting the group action flips the mode, saves it and refreshes the
 * fragment's view. It then invalidates the menu so onCreateMenu runs again and inflates the menu
 * for the new mode.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.color.MaterialColors;

import elementare.frases.R;

/**
 * Provedor de menu para o CategsFragment.
 */
public final class CategoryMenuProvider implements MenuProvider {
    public final CategsFragment fragment;
    public final MenuHost menuHost;

    public CategoryMenuProvider(CategsFragment fragment, FragmentActivity menuHost) {
        this.fragment = fragment;
        this.menuHost = menuHost;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Grid mode has no search, so setup stops here.
        if (fragment.agrupada) {
            menuInflater.inflate(R.menu.menu_categs_grid, menu);
            return;
        }

        menuInflater.inflate(R.menu.menu_categs_list, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // A missing item or action view leaves searchView null. The block below then skips all
        // search setup, and searchItem is known to be non-null inside it.
        SearchView searchView = (SearchView) (searchItem != null ? searchItem.getActionView() : null);

        if (searchView != null) {
            AutoCompleteTextView autoCompleteTextView = searchView.findViewById(R.id.search_src_text);
            int colorOnSurface = MaterialColors.getColor(searchView, R.attr.colorOnSurface);
            autoCompleteTextView.setTextColor(colorOnSurface);
            // Plain text input with suggestions switched off.
            autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

            autoCompleteTextView.setHint(fragment.getString(R.string.buscar_hint));
            // An alpha of 153 out of 255 draws the hint at 60% opacity of the on-surface color.
            autoCompleteTextView.setHintTextColor(ColorUtils.setAlphaComponent(colorOnSurface, 153));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Api26Helper.configureSearchView(searchView);
            }
            searchView.setOnQueryTextListener(new CategorySearchListener(this));

            // Reopens the search with the query kept by the fragment, for example after the menu
            // is rebuilt. Passing false fills the field without submitting it.
            if (!fragment.currentQuery.isEmpty()) {
                searchItem.expandActionView();
                searchView.setQuery(fragment.currentQuery, false);
            }
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        int menuItemId = menuItem.getItemId();
        if (menuItemId == android.R.id.home) {
            fragment.requireActivity().finish();
            return true;
        }

        // The order matters: flip the flag, save it if a preferences helper exists, clear the
        // query when entering grid mode, then redraw. The query is cleared because grid mode has
        // no search field to show it.
        if (menuItemId == R.id.action_agrupar) {
            fragment.agrupada = !fragment.agrupada;
            if (fragment.pHelper != null) {
                SharedPreferences sharedPreferences = fragment.pHelper.prefs;
                sharedPreferences.edit().putBoolean("agrupamento", fragment.agrupada).apply();
            }

            if (fragment.agrupada) {
                fragment.currentQuery = "";
            }

            if (fragment.agrupada) {
                fragment.updateGridView();
            } else {
                fragment.updateListView();
            }

            // Forces onCreateMenu to run again so the grid or list menu matches the new mode.
            menuHost.invalidateMenu();
            return true;
        }

        // False tells the host this provider did not handle the item.
        return false;
    }
}
