/*
 * Fragment that shows the categories either as a vertical list (listCategs in a
 * CategoryListAdapter) or as a two-column grid (gridCategs in a CategoryAdapter). The mode comes
 * from the `agrupada` preference read in onCreate. Data come from an activity-scoped
 * CategsViewModel: one LiveData per mode feeds an observer that stores the list and redraws only
 * when its mode is the active one. Each update method handles three cases: a null list shows the
 * spinner and requests a load, an empty list shows the error state with a retry button, and
 * otherwise the list is bound. An optional banner AdView is created with the view, paused and
 * resumed with the fragment, and destroyed in onDestroyView, where every view field is nulled.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import elementare.frases.R;
import elementare.frases.presentation.categorias.CategsViewModel;

import java.util.ArrayList;

public class CategsFragment extends Fragment {

    /**
     * Stays null unless onViewCreated creates a banner, so every lifecycle call checks it first.
     */
    public AdView adView = null;
    public ProgressBar progressBar;
    public FrameLayout adBackground;
    public RecyclerView categsRecycler;
    public FrameLayout adContainer;

    public View emptyStateView;
    public TextView emptyStateText;
    public Button retryButton;
    public CategsViewModel viewModel;

    /**
     * null means the ViewModel has not delivered data yet, and empty means a load produced
     * nothing. The update methods treat these two cases differently.
     */
    public ArrayList listCategs;
    public ArrayList gridCategs;

    /**
     * Adapters outlive the view. When the view is recreated, the existing adapter gets setItems
     * instead of being rebuilt.
     */
    public CategoryListAdapter listAdapter;
    public CategoryAdapter gridAdapter;

    public PrefsProvider pHelper = null;
    /**
     * true selects the grid and grouped data, false selects the list. It decides what
     * onViewCreated, the retry button and both observers draw.
     */
    public boolean agrupada = false;
    /**
     * Reapplied to the list adapter's filter on every list rebuild. The grid path does not use it.
     */
    public String currentQuery = "";


    public CategsFragment() {
        viewModel = null;

        listCategs = null;
        gridCategs = null;

        listAdapter = null;
        gridAdapter = null;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoping the provider to the activity keeps the same CategsViewModel, and its loaded
        // data, across recreations of this fragment.
        viewModel = new ViewModelProvider(requireActivity()).get(CategsViewModel.class);

        pHelper = PrefsProvider.getInstance(requireActivity().getApplicationContext());
        // A missing preference gives false, so list mode is the default.
        agrupada = pHelper.prefs.getBoolean("agrupamento", false);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_categs, container, false);
    }

    @Override
    public final void onDestroyView() {
        if (adView != null) {
            // Destroying the banner and dropping the field means a later onPause or onResume skips
            // the ad.
            adView.destroy();
            adView = null;
        }

        if (adContainer != null) adContainer.removeAllViews();

        // Detaching the adapter lets the retained adapter stop referring to a RecyclerView that is
        // about to be thrown away.
        if (categsRecycler != null) categsRecycler.setAdapter(null);

        // With these set to null, showError and the update methods do nothing to views until
        // onViewCreated binds them again.
        adContainer = null;
        adBackground = null;
        categsRecycler = null;
        progressBar = null;
        emptyStateView = null;
        emptyStateText = null;
        retryButton = null;

        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        // The ad is paused before super.onPause(), mirroring onResume, which resumes it only after
        // super.onResume().
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();


        if (adView != null) adView.resume();
    }

    public final void showError(String message) {
        // Hides the spinner and the recycler, then shows the empty-state text and the retry
        // button.
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (categsRecycler != null) categsRecycler.setVisibility(View.GONE);
        if (emptyStateView != null) emptyStateView.setVisibility(View.VISIBLE);
        if (emptyStateText != null) emptyStateText.setText(message);
        if (retryButton != null) retryButton.setVisibility(View.VISIBLE);
    }

    public final void updateListView() {
        // Not loaded yet. INVISIBLE keeps the recycler's layout space while the spinner runs, and
        // the categories observer calls back here once loadCategories delivers.
        if (listCategs == null) {
            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
            if (categsRecycler != null) categsRecycler.setVisibility(View.INVISIBLE);
            if (emptyStateView != null) emptyStateView.setVisibility(View.GONE);
            if (viewModel != null) viewModel.loadCategories();
            return;
        }

        if (listCategs.isEmpty()) {
            showError(getString(R.string.erro_carregar_categorias));
            return;
        }

        if (categsRecycler != null) {
            RecyclerView.LayoutManager currentLayoutManager = categsRecycler.getLayoutManager();
            boolean isSafeLinearLayout = currentLayoutManager instanceof LinearLayoutManager;
            boolean isGridManager = currentLayoutManager instanceof GridLayoutManager;
            // GridLayoutManager extends LinearLayoutManager, so the instanceof check alone would
            // accept a grid. For example, after grid mode the manager is a GridLayoutManager:
            // isSafeLinearLayout is true and isGridManager is true, so it is replaced with a plain
            // vertical LinearLayoutManager.
            if (!isSafeLinearLayout || isGridManager) {
                categsRecycler.setLayoutManager(
                        new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            }

            if (listAdapter == null) {
                listAdapter = new CategoryListAdapter(requireContext(), listCategs);
            } else {
                listAdapter.setItems(listCategs);
            }
            categsRecycler.setAdapter(listAdapter);

            // An empty query leaves the items unfiltered. Otherwise the current search text is
            // applied again to the new items.
            if (!currentQuery.isEmpty()) {
                listAdapter.filter.filter(currentQuery);
            }

            categsRecycler.setVisibility(View.VISIBLE);
        }

        // The spinner and empty state are hidden even if the recycler reference is null.
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (emptyStateView != null) emptyStateView.setVisibility(View.GONE);
    }

    public final void updateGridView() {
        if (gridCategs == null) {
            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
            if (categsRecycler != null) categsRecycler.setVisibility(View.INVISIBLE);
            if (emptyStateView != null) emptyStateView.setVisibility(View.GONE);
            if (viewModel != null) viewModel.loadGroupedCategories();
            return;
        }

        if (gridCategs.isEmpty()) {
            showError(getString(R.string.erro_carregar_categorias));
            return;
        }

        if (categsRecycler != null) {
            // Any manager that is not already a grid, including a plain LinearLayoutManager left
            // from list mode, is replaced with a two-column grid.
            if (!(categsRecycler.getLayoutManager() instanceof GridLayoutManager)) {
                categsRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            }

            if (gridAdapter == null) {
                gridAdapter = new CategoryAdapter(requireContext(), gridCategs);
            } else {
                gridAdapter.setItems(gridCategs);
            }
            categsRecycler.setAdapter(gridAdapter);

            categsRecycler.setVisibility(View.VISIBLE);
        }

        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (emptyStateView != null) emptyStateView.setVisibility(View.GONE);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(R.id.progressbar);
        categsRecycler = view.findViewById(R.id.rv_categorias);

        adBackground = view.findViewById(R.id.ad_background);
        adContainer = view.findViewById(R.id.ad_view_container);

        emptyStateView = view.findViewById(R.id.layout_empty_state);
        emptyStateText = view.findViewById(R.id.tv_empty_state);
        retryButton = view.findViewById(R.id.btn_retry);

        FragmentActivity activity = requireActivity();
        // Tying the provider to the view lifecycle with RESUMED keeps the menu items only while
        // the view is resumed, and removes them when the view is destroyed.
        activity.addMenuProvider(
                new CategoryMenuProvider(this, activity),
                getViewLifecycleOwner(),
                Lifecycle.State.RESUMED);

        if (retryButton != null) {
            // Retry reloads the data for whichever mode is active. The matching observer then
            // redraws.
            retryButton.setOnClickListener(v -> {
                if (viewModel != null) {
                    if (agrupada) viewModel.loadGroupedCategories();
                    else viewModel.loadCategories();
                }
            });
        }

        if (viewModel != null) {
            // A load is started only when there is no cached value. After the view is recreated,
            // the existing data are reused.
            if (viewModel.categories.getValue() == null) {
                viewModel.loadCategories();
            }
            // LiveData passes its current value to a new observer once the view lifecycle is
            // started. The list is stored in both modes, so a later mode switch can draw without
            // reloading.
            viewModel.categories.observe(getViewLifecycleOwner(), lista -> {
                listCategs = (ArrayList) lista;
                if (!agrupada) {
                    updateListView();
                }
            });

            if (viewModel.groupedCategories.getValue() == null) {
                viewModel.loadGroupedCategories();
            }
            viewModel.groupedCategories.observe(getViewLifecycleOwner(), grupos -> {
                gridCategs = (ArrayList) grupos;
                if (agrupada) {
                    updateGridView();
                }
            });
        }

        // The banner is built only when AppConfig.isPortuguese is set and the layout has a
        // container.
        if (AppConfig.isPortuguese && adContainer != null) {
            adView = new AdView(requireContext());
            adView.setAdUnitId(getString(R.string.admob_banner_pequeno));

            // Clears any earlier child before adding the new AdView.
            adContainer.removeAllViews();
            adContainer.addView(adView);

            AdSize adSize = AdSizeFactory.bannerSize();

            adView.setAdSize(adSize);
            adView.setAdListener(new BannerAdListener(this));

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        // Initial draw from the current fields. With data kept from a previous view this draws at
        // once; with null data it shows the spinner.
        if (agrupada) {
            updateGridView();
        } else {
            updateListView();
        }
    }
}
