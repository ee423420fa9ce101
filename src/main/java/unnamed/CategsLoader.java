/*
 * Background task that fills one of three lists on a CategsViewModel: theme groups parsed from the
 * "temas" text, category names gathered by the view model itself, or popular names parsed from the
 * "pops" text. The mode fixed at construction picks the branch. run() parses the data, sorts it
 * with CategoryComparator, stores it on the view model and posts a copy through postValue, which
 * may be called off the main thread. Failures are logged; the theme and category branches then
 * post an empty list, while the popular branch posts nothing.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import elementare.frases.presentation.categorias.CategsViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategsLoader implements Runnable {
    /**
     * Final and read by run() to pick its branch, so one loader always loads the same list.
     */
    public final int mode;
    public final CategsViewModel viewModel;

    // mode == 0 -> themes
    // mode == 1 -> categories
    // any other mode -> popular
    public CategsLoader(CategsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {

        switch (mode) {

            case 0:
                MutableLiveData<List<QuoteItem>> themesLiveData = viewModel.groupedCategories;

                // localiza o arquivo de temas e carrega os dados
                Context context = viewModel.context;
                try {
                    String json = Base.loadText(context, "temas");

                    if (json != null) {
                        List<QuoteItem> temasTemp = new ArrayList<>();
                        // Expects a JSON object whose "categorias" array holds objects with
                        // "categoria", "imagem" and a "temas" string array; a missing key or a
                        // non-string theme throws and lands in the catch, which posts an empty
                        // list.
                        JSONArray categorias = new JSONObject(json).getJSONArray("categorias");
                        for (int i = 0; i < categorias.length(); i++) {
                            QuoteItem tema = new QuoteItem();
                            JSONObject categoria = categorias.getJSONObject(i);

                            tema.title = categoria.getString("categoria");
                            tema.thumb = categoria.getString("imagem");
                            // getIdentifier returns 0 when no drawable matches the "imagem" name,
                            // so a missing image leaves iconRes at 0 instead of failing.
                            tema.iconRes = context.getResources().getIdentifier(
                                    tema.thumb, "drawable", context.getPackageName());

                            JSONArray temasArray = categoria.getJSONArray("temas");
                            for (int j = 0; j < temasArray.length(); j++) {
                                tema.themes.add((String) temasArray.get(j));
                            }
                            temasTemp.add(tema);
                        }
                        temasTemp.sort(new CategoryComparator(0));
                        // Stored and posted as separate copies, so later edits to viewModel.themes
                        // do not change the list observers already received.
                        viewModel.themes = new ArrayList<>(temasTemp);
                        themesLiveData.postValue(new ArrayList<>(viewModel.themes));
                    } else {
                        // Missing text posts an empty list but leaves viewModel.themes as it was.
                        themesLiveData.postValue(new ArrayList<>());
                    }
                } catch (Exception e) {
                    Log.e("CategsViewModel", "Erro ao carregar temas", e);
                    themesLiveData.postValue(new ArrayList<>());
                }
                break;

            case 1:

                MutableLiveData<List<String>> categoriesLiveData = viewModel.categories;
                try {
                    // Carrega as categorias
                    viewModel.collectCategoryNames();
                    // A null categoryNames after collecting is posted as an empty list, never as
                    // null.
                    categoriesLiveData.postValue(
                            viewModel.categoryNames != null ? new ArrayList<>(viewModel.categoryNames) : new ArrayList<>()
                    );
                } catch (Exception e) {
                    Log.e("CategsViewModel", "Erro ao carregar categorias", e);
                    categoriesLiveData.postValue(new ArrayList<>());
                }
                break;

            default:
                try {
                    String json = Base.loadText(viewModel.context, "pops");
                    if (json != null) {
                        ArrayList<String> popularesTemp = new ArrayList<>();
                        JSONArray categorias = new JSONObject(json).getJSONArray("categorias");
                        for (int i = 0; i < categorias.length(); i++) {
                            // Each entry must be a string; any other type throws
                            // ClassCastException and ends in the catch below.
                            popularesTemp.add((String) categorias.get(i));
                        }
                        popularesTemp.sort(new CategoryComparator(1));
                        // The sorted list itself becomes viewModel.populares and only the posted
                        // value is a copy; when the text is missing or parsing fails, populares
                        // keeps its previous value and no value is posted.
                        viewModel.populares = popularesTemp;
                        viewModel.popularesLiveData.postValue(new ArrayList<>(viewModel.populares));
                    }
                } catch (Exception e) {
                    Log.e("CategsViewModel", "Erro ao carregar populares", e);
                }
                break;
        }
    }
}
