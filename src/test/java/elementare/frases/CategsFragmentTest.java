/*
 * Hosts CategsFragment in a bare FragmentActivity and checks the category screen. It covers the
 * list of 19 categories, filtering through the search action, switching to a 5-group grid, keeping
 * the grouping choice in the "agrupamento" preference, and the error state with retry. Data loads
 * asynchronously, so every check waits through await.
 */
package elementare.frases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import elementare.frases.presentation.categorias.CategsViewModel;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.CategoryAdapter;
import unnamed.CategoryListAdapter;
import unnamed.CategsFragment;
import unnamed.PrefsProvider;

@RunWith(RobolectricTestRunner.class)
public class CategsFragmentTest {

    @Test
    public void listsSearchesAndGroups() throws Exception {
        FragmentActivity activity = host();
        show(activity);
        RecyclerView list = activity.findViewById(R.id.rv_categorias);
        // The adapter is set only after the background load posts its result, so the test polls
        // until it is in place.
        await(() -> list.getAdapter() instanceof CategoryListAdapter);
        CategoryListAdapter adapter = (CategoryListAdapter) list.getAdapter();
        // 19 is the number of categories in the bundled data.
        assertEquals(19, adapter.getItemCount());
        assertTrue(adapter.shownItems.containsAll(Arrays.asList("Amor", "Saudade", "Gratidão")));

        Menu menu = new RoboMenu(activity);
        // Asking the activity to build its options panel lets the fragment add its items,
        // including the search action, to the RoboMenu.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery("sau", false);
        // Passing submit false filters while typing. The lowercase "sau" matching "Saudade" shows
        // the filter ignores case, and it leaves a single row.
        await(() -> adapter.getItemCount() == 1);
        assertEquals("Saudade", adapter.shownItems.get(0));

        // A simulated press of the agrupar action switches the list to a grouped grid.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_agrupar));
        await(() -> list.getAdapter() instanceof CategoryAdapter);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        // The 19 categories fall into 5 groups.
        assertEquals(5, list.getAdapter().getItemCount());

        // The choice holds the next time the screen opens; agrupar again goes back to the list.
        FragmentActivity again = host();
        // A fresh activity shares the application's preferences, so the new fragment starts in
        // grid mode from the stored choice.
        show(again);
        RecyclerView grid = again.findViewById(R.id.rv_categorias);
        await(() -> grid.getAdapter() instanceof CategoryAdapter);
        // Pressing agrupar again switches back to the flat list.
        again.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_agrupar));
        await(() -> grid.getAdapter() instanceof CategoryListAdapter);
        // The default passed to getBoolean is true, so the assertion passes only if false was
        // actually written.
        assertFalse(PrefsProvider.getInstance(again).prefs.getBoolean("agrupamento", true));
    }

    @Test
    public void unreadableDataShowsErrorAndRetryLoadsAgain() throws Exception {
        FragmentActivity activity = host();
        // The view model is obtained before the fragment exists. The fragment must then pick up
        // this same activity-scoped instance, with its replaced context, for the test to reach the
        // error path.
        CategsViewModel viewModel = new ViewModelProvider(activity).get(CategsViewModel.class);
        // Making getAssets throw makes every asset read fail, which drives the load into its error
        // branch.
        viewModel.context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                throw new IllegalStateException("sem dados");
            }
        };
        show(activity);
        View emptyState = activity.findViewById(R.id.layout_empty_state);
        await(() -> emptyState.getVisibility() == View.VISIBLE);
        // The empty state must show the category-loading error text, not just become visible.
        assertEquals(activity.getString(R.string.erro_carregar_categorias),
                ((TextView) activity.findViewById(R.id.tv_empty_state)).getText().toString());

        // The real context is restored before retry, so the second load can read the assets.
        viewModel.context = RuntimeEnvironment.getApplication();
        activity.findViewById(R.id.btn_retry).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_categorias);
        // Both conditions are needed: the list turns visible and gets its adapter in separate
        // steps.
        await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        assertEquals(19, list.getAdapter().getItemCount());
        // A successful retry hides the error view again.
        assertEquals(View.GONE, emptyState.getVisibility());
    }

    private static FragmentActivity host() {
        // The theme is set before setup because setup runs onCreate and inflation, which need the
        // app's theme attributes.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    private static void show(FragmentActivity activity) {
        // commitNow runs the transaction at once, so the fragment's views exist when show returns.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CategsFragment()).commitNow();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Makes up to 500 tries, 10ms apart, about five seconds in all. Each try idles the main
        // looper, so results posted from background threads get delivered.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the condition still does not hold after the last try, the test fails here.
        assertTrue(done.getAsBoolean());
    }
}
