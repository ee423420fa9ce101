/*
 * Holds the phrase list for FrasesActivity and hands it out in pages of 15 through the pages
 * LiveData, with a single-thread executor for background loading.
 */
package elementare.frases.presentation.frases;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class FrasesViewModel extends AndroidViewModel {

    public final MutableLiveData pages;
    public final ExecutorService executor;
    public final List phrases;
    public final AtomicInteger counter;
    public final HashSet favorites;
    public static final Object LOCK = new Object();

    public FrasesViewModel(@NonNull final Application application) {
        super(application);
        this.pages = new MutableLiveData();
        this.executor = Executors.newSingleThreadExecutor();
        // A synchronized list lets other threads add phrases. loadPage still locks it itself,
        // because its size checks and subList must see one consistent state.
        this.phrases = Collections.synchronizedList(new ArrayList());
        this.counter = new AtomicInteger(0);
        this.favorites = new LinkedHashSet();
    }

    // Posts the given 1-based page of 15 phrases
    public final void loadPage(final int page) {
        synchronized (this.phrases) {
            // Example with 40 phrases: page 3 covers 30 to 40 (10 items), and page 4 starts at 45
            // so nothing is posted. page must be at least 1.
            final int start = (page - 1) * 15;
            final int min = Math.min(start + 15, this.phrases.size());
            if (start < this.phrases.size()) {
                // subList is a view of phrases, so it is copied into a new list before posting;
                // postValue allows this call from the executor thread.
                this.pages.postValue(new ArrayList(this.phrases.subList(start, min)));
            }
        }
    }

    @Override
    public final void onCleared() {
        // shutdown lets tasks already queued finish but accepts no new ones.
        this.executor.shutdown();
        this.phrases.clear();
        super.onCleared();
    }
}
