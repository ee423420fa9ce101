/*
 * Holds the categories screen's data as LiveData and fills it through CategsLoader tasks queued on
 * one single-thread executor, so loads run one at a time in the order they were asked for.
 * loadCategories queues a kind-1 loader and loadGroupedCategories a kind-0 loader.
 * collectCategoryNames runs on that thread and builds categoryNames from themes, loading the
 * groups first when none are held yet. onCleared ends the executor when the screen goes.
 */
package elementare.frases.presentation.categorias;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CategoryComparator;
import unnamed.CategsLoader;
import unnamed.QuoteItem;

/**
 * Data of CategsFragment: the flat, searchable list of themes (categories) and the themes grouped
 * under their category (groupedCategories). CategsLoader does the loading on one background thread.
 */
public final class CategsViewModel extends AndroidViewModel {
    public Context context;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final MutableLiveData<List<String>> categories = new MutableLiveData<>();
    public final MutableLiveData<List<QuoteItem>> groupedCategories = new MutableLiveData<>();
    public final MutableLiveData<List<String>> popularesLiveData = new MutableLiveData<>();

    // Last loaded data, touched only on the loading thread.
    public ArrayList<QuoteItem> themes;
    public ArrayList<String> categoryNames;
    public ArrayList<String> populares;

    public CategsViewModel(@NonNull Application application) {
        super(application);
        context = application;
    }

    public void loadCategories() {
        executor.execute(new CategsLoader(this, 1));
    }

    public void loadGroupedCategories() {
        executor.execute(new CategsLoader(this, 0));
    }

    /** Runs on the loading thread: every theme of the groups once, sorted; empty when none load. */
    public void collectCategoryNames() {
        // With no groups yet, a kind-0 loader runs inline on this thread instead of through the
        // executor, so a load is tried before the loop; if themes is still null afterwards, the
        // result is an empty list.
        if (themes == null) new CategsLoader(this, 0).run();
        ArrayList<String> names = new ArrayList<>();
        if (themes != null) {
            for (QuoteItem group : themes) {
                for (String theme : group.themes) {
                    // contains keeps only the first copy of a theme shared by several groups, e.g.
                    // groups {A, B} and {B, C} give A, B, C before sorting.
                    if (!names.contains(theme)) names.add(theme);
                }
            }
        }
        names.sort(new CategoryComparator(1));
        categoryNames = names;
    }

    @Override
    protected void onCleared() {
        // shutdownNow drops queued loads and interrupts a running one.
        executor.shutdownNow();
    }
}
