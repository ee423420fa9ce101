/*
 * Requests another page of phrases when a downward scroll reaches the bottom of the list. The
 * adapter's loading flag lets only one request run at a time, and no new request starts until
 * something clears that flag.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import elementare.frases.presentation.frases.FrasesViewModel;

/** Asks for the next page once the user scrolls to the end of the list. */
public final class PhraseScrollListener extends RecyclerView.OnScrollListener {
    public final PhraseAdapter adapter;

    public PhraseScrollListener(PhraseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A dy of 0 or less covers upward scrolls and layout passes. If canScrollVertically(1) is
        // true, rows remain below, so the end has not been reached yet.
        if (dy <= 0 || adapter.loading || recyclerView.canScrollVertically(1)) return;
        // The flag is set before dispatching, so scroll events that arrive during the load return
        // early.
        adapter.loading = true;
        FrasesViewModel viewModel = adapter.activity.viewModel;
        viewModel.executor.execute(new ClickDispatcher(viewModel, 12));
    }
}
