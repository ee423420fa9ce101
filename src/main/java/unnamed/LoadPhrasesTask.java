/*
 * Meant to run as a Runnable; it fills the view model's shared lists under their locks and then
 * restarts paging from page 1.
 */
package unnamed;

import android.app.Application;

import elementare.frases.presentation.frases.FrasesViewModel;

import java.util.ArrayList;

/**
 * Loads one category into the view model: the phrases of the data file named by arquivo, else the
 * given list; the stored favourites; then posts the first page.
 */
public final class LoadPhrasesTask implements Runnable {
    public final FrasesViewModel viewModel;
    public final String categoria;
    public final String arquivo;
    public final ArrayList<String> frases;

    public LoadPhrasesTask(FrasesViewModel viewModel, String categoria, String arquivo, ArrayList<String> frases) {
        this.viewModel = viewModel;
        this.categoria = categoria;
        this.arquivo = arquivo;
        this.frases = frases;
    }

    @Override
    public void run() {
        Application app = viewModel.getApplication();
        ArrayList<String> list = new ArrayList<>();
        // arquivo wins over frases; with both null the category loads empty.
        if (arquivo != null) {
            list = PhraseProvider.readPhrases(app, arquivo);
        } else if (frases != null) {
            list.addAll(frases);
        }
        // getAll reads any pending save first, so a heart just tapped elsewhere is already
        // included.
        ArrayList<String> favorites = new FavoritesRepository(app).getAll();
        // Favourites are set before the phrases and before the first page, so hearts bound for
        // that page already read the new set.
        synchronized (viewModel.favorites) {
            viewModel.favorites.clear();
            viewModel.favorites.addAll(favorites);
        }
        synchronized (viewModel.phrases) {
            viewModel.phrases.clear();
            viewModel.phrases.addAll(list);
        }
        viewModel.counter.set(1);
        viewModel.loadPage(1);
    }
}
