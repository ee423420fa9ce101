/*
 * Tests the phrase list screen and provides helpers that FavoritosActivityTest also uses. openAmor
 * reaches the list the way a user does, through the main grid, and waits for its first page. row
 * scrolls a position into view and returns its bound holder, and heart reads which drawable
 * resource the row's icon was created from. Loading and favourite writes happen asynchronously, so
 * waitFor advances the main looper while real time passes until a condition holds.
 */
package elementare.frases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import elementare.frases.presentation.editortexto.EditorTextoActivity;
import elementare.frases.presentation.frases.FrasesActivity;
import elementare.frases.presentation.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.FavoritesRepository;
import unnamed.PhraseProvider;
import unnamed.QuoteViewHolder;

@RunWith(RobolectricTestRunner.class)
public class FrasesActivityTest {

    /**
     * The application context, used to read the same phrase file and favourites storage that the
     * activities use.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    // androidx keeps the first test's Application in a static factory; view models of later tests
    // would use that one's storage.
    @Before
    public void freshViewModelFactory() throws Exception {
        java.lang.reflect.Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up silently after 5 seconds of real time, so callers assert afterwards; waitFor(()
        // -> false) is therefore a fixed 5-second wait.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round moves the looper clock 50 ms to release delayed posts and sleeps 10 ms of
            // real time so background work can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    // The phrase list of the main grid's "Amor" tile, its first page shown.
    static FrasesActivity openAmor() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rv_categories);
        // Scrolling first makes the RecyclerView bind the holder at position 3; otherwise
        // findViewHolderForAdapterPosition can return null.
        grid.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        ((QuoteViewHolder) grid.findViewHolderForAdapterPosition(3)).rootView.performClick();
        // FrasesActivity is built from the intent the grid started, so it gets exactly the extras
        // the grid sends.
        FrasesActivity a = Robolectric.buildActivity(FrasesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> a.adapter.getItemCount() > 0);
        return a;
    }

    static QuoteViewHolder row(FrasesActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.rv_list);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null if the position was not laid out after the scroll.
        return (QuoteViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    static int heart(QuoteViewHolder row) {
        return shadowOf(row.iconView.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void categoryListOpensPhrasesInTheEditorAndCloses() throws Exception {
        FrasesActivity a = openAmor();
        assertEquals("Amor", a.getSupportActionBar().getTitle());
        List<String> amor = PhraseProvider.readPhrases(ctx, "amor");
        // The first page is the first 15 phrases of the amor file, in file order.
        assertEquals(amor.subList(0, 15), a.adapter.items);
        assertEquals(amor.get(0), row(a, 0).titleView.getText().toString());
        assertEquals(R.drawable.ic_heart_grey_24dp, heart(row(a, 0)));

        row(a, 2).rootView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditorTextoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(amor.get(2), next.getStringExtra("frase"));

        a.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pagingStopsAtTheLastPartialPage() throws Exception {
        ArrayList<String> frases = new ArrayList<>();
        // 16 phrases make one full page of 15 and a last page of one.
        for (int i = 1; i <= 16; i++) frases.add("Frase " + i);
        Intent intent = new Intent(ctx, FrasesActivity.class).putExtra("categoria", "Teste").putStringArrayListExtra("frases", frases);
        FrasesActivity a = Robolectric.buildActivity(FrasesActivity.class, intent).setup().get();
        waitFor(() -> a.adapter.getItemCount() > 0);
        assertEquals(15, a.adapter.getItemCount());

        RecyclerView list = a.findViewById(R.id.rv_list);
        // Scrolling far past the end triggers loading of the next page.
        list.scrollBy(0, 100000);
        waitFor(() -> a.adapter.getItemCount() > 15);
        assertEquals(frases, a.adapter.items);
        // Scrolling up and back to the bottom, then waiting the full 5 seconds, checks that no
        // further page is requested and the last one is not added twice.
        list.scrollBy(0, -200);
        list.scrollBy(0, 100000);
        waitFor(() -> false);
        assertEquals(16, a.adapter.getItemCount());

        // With no extras, the list stays empty even after the full wait.
        FrasesActivity none = Robolectric.buildActivity(FrasesActivity.class).setup().get();
        waitFor(() -> none.adapter.getItemCount() > 0);
        assertEquals(0, none.adapter.getItemCount());
    }

    @Test
    public void heartTogglesAStoredFavourite() throws Exception {
        FrasesActivity a = openAmor();
        String frase = a.adapter.items.get(1);
        row(a, 1).iconView.performClick();
        // The icon turns red right away, before the stored write has finished.
        assertEquals(R.drawable.ic_heart_red_24dp, heart(row(a, 1)));
        waitFor(FavoritesRepository.pendingWrites::isEmpty);
        // Once pending writes drain, storage holds just this phrase.
        assertEquals(List.of(frase), new FavoritesRepository(ctx).getAll());

        row(a, 1).iconView.performClick();
        assertEquals(R.drawable.ic_heart_grey_24dp, heart(row(a, 1)));
        waitFor(FavoritesRepository.pendingWrites::isEmpty);
        assertFalse(new FavoritesRepository(ctx).getAll().contains(frase));
    }
}
