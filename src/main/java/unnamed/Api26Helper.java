/*
 * One static helper; setImportantForAutofill exists only from API 26, so callers must already be
 * on that level.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

/** Calls that need API 26. */
public final class Api26Helper {
    /** Keeps autofill away from the search box. */
    public static void configureSearchView(SearchView searchView) {
        searchView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
