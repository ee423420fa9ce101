/*
 * Checks the favourites screen before and after two phrases are favourited in the Amor list. With
 * no favourites it shows no rows, hides the ad container and shows a toast. With favourites it
 * lists them newest first and fills the ad container.
 */
package elementare.frases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import elementare.frases.presentation.favoritas.FavoritosActivity;
import elementare.frases.presentation.frases.FrasesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.AppConfig;
import unnamed.FavoritasAdapter;
import unnamed.FavoritesRepository;

@RunWith(RobolectricTestRunner.class)
public class FavoritosActivityTest {

    @Test
    public void listsFavouritesNewestFirst() throws Exception {
        // This class has no @Before of its own, so the view model factory is reset by calling
        // FrasesActivityTest's method directly.
        new FrasesActivityTest().freshViewModelFactory();
        // Set for this test and set back to false at its end.
        AppConfig.isPortuguese = true;
        FavoritosActivity empty = Robolectric.buildActivity(FavoritosActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.rv_favoritos)).getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.ad_view_container).getVisibility());
        assertEquals("Você ainda não possui favoritas.", ShadowToast.getTextOfLatestToast());

        FrasesActivity frases = FrasesActivityTest.openAmor();
        FrasesActivityTest.row(frases, 0).iconView.performClick();
        FrasesActivityTest.row(frases, 1).iconView.performClick();
        // Favourites are written asynchronously; the second activity is built only after
        // pendingWrites drains, so it reads both.
        FrasesActivityTest.waitFor(FavoritesRepository.pendingWrites::isEmpty);

        FavoritosActivity a = Robolectric.buildActivity(FavoritosActivity.class).setup().get();
        FavoritasAdapter adapter = (FavoritasAdapter) ((RecyclerView) a.findViewById(R.id.rv_favoritos)).getAdapter();
        // Row 1 was favourited last, so it comes first.
        assertEquals(List.of(frases.adapter.items.get(1), frases.adapter.items.get(0)), adapter.items);
        // With favourites present, the container holds one child view.
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.ad_view_container)).getChildCount());

        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
        AppConfig.isPortuguese = false;
    }
}
