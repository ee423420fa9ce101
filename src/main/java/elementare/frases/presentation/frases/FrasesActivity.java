/*
 * Shows the phrases of one category, given by Intent extras, in a RecyclerView fed by
 * FrasesViewModel. The load runs on the view model's executor, and pages posted to its pages
 * LiveData reach the adapter through a PhrasesObserver. The activity registers itself in the
 * shared AdManager through a weak reference and keeps exiting in step with AdManager.adShowing via
 * onAdStateChanged. Up presses go through finishWithAd to the interstitial, and onDestroy undoes
 * the AdManager registration and destroys the banner and every AdView kept in adViews.
 */
package elementare.frases.presentation.frases;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import elementare.frases.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ActivityListener;
import unnamed.AdManager;
import unnamed.AdSizeFactory;
import unnamed.AdStateObserver;
import unnamed.AppConfig;
import unnamed.BackPressCallback;
import unnamed.ClickDispatcher;
import unnamed.EdgeToEdgeHelper;
import unnamed.InterstitialAdManager;
import unnamed.ItemListeners;
import unnamed.LoadPhrasesTask;
import unnamed.PhraseAdapter;
import unnamed.PhraseScrollListener;
import unnamed.PhrasesObserver;

public class FrasesActivity extends AppCompatActivity implements AdStateObserver {

    public FrasesViewModel viewModel;
    public PhraseAdapter adapter;
    public AdView adView;
    /**
     * Holds AdViews besides the banner. Each one is paused, resumed and destroyed with the
     * activity and is cast to AdView when used, so only AdView instances may be added.
     */
    public final ArrayList adViews;
    public FrameLayout adContainer;
    /**
     * Guards finishWithAd against a second interstitial request; onAdStateChanged can also
     * overwrite it from AdManager.
     */
    public boolean exiting;
    public static final int INITIAL_VALUE = 0;

    public FrasesActivity() {
        this.adViews = new ArrayList();
        this.adView = null;
    }

    @Override
    public final void onAdStateChanged() {
        // Copies the shared adShowing flag, so once that turns false, finishWithAd requests an ad
        // again instead of finishing.
        this.exiting = AdManager.getInstance().adShowing;
    }

    /**
     * The first live call sets exiting and shows the interstitial with an ActivityListener; later
     * calls, or calls while the activity is finishing or destroyed, just finish.
     */
    public final void finishWithAd() {
        if (!this.exiting && !this.isFinishing() && !this.isDestroyed()) {
            this.exiting = true;
            InterstitialAdManager.getInstance().show(this, new ActivityListener(this));
        } else {
            this.finish();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        EdgeToEdgeHelper.configure(this);
        this.setContentView(R.layout.activity_frases);
        EdgeToEdgeHelper.applyInsets(this.findViewById(R.id.root_container));

        // Register this activity with the shared ad holder
        final AdManager adHolder = AdManager.getInstance();
        // A weak reference lets the singleton reach this activity without keeping it alive;
        // onDestroy replaces it with an empty one.
        adHolder.activityRef = new WeakReference(this);

        // ViewModelProvider returns the same FrasesViewModel across configuration changes, so
        // phrases loaded before a rotation stay in it.
        this.viewModel = new ViewModelProvider(this).get(FrasesViewModel.class);

        final String categoria = this.getIntent().getStringExtra("categoria");
        final Toolbar toolbar = this.findViewById(R.id.toolbar_top);
        toolbar.setTitle((categoria != null) ? categoria : "");
        this.setSupportActionBar(toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        final RecyclerView recyclerView = this.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        this.adapter = new PhraseAdapter(this, new ItemListeners(this, 1));
        this.adapter.itemListener = new ActivityListener(this);
        this.adapter.actionListener = new ActivityListener(this);

        recyclerView.setAdapter(this.adapter);
        recyclerView.addOnScrollListener(new PhraseScrollListener(this.adapter));

        // The observer is attached before the load task is queued, and postValue delivers on the
        // main thread, so pages posted by the task reach the adapter while the activity is active.
        this.viewModel.pages.observe(this, new PhrasesObserver(this, 0));

        final String arquivo = this.getIntent().getStringExtra("arquivo");
        final ArrayList<String> frases = this.getIntent().getStringArrayListExtra("frases");

        // Without a category no load is queued and the list stays empty; "arquivo" and "frases"
        // may each be null and are passed on as they are.
        if (categoria != null) {
            this.viewModel.executor.execute(new LoadPhrasesTask(this.viewModel, categoria, arquivo, frases));
        }

        this.adContainer = this.findViewById(R.id.ad_view_container);
        if (AppConfig.isPortuguese && this.adContainer != null) {
            (this.adView = new AdView(this)).setAdUnitId(this.getString(R.string.admob_banner_pequeno));
            this.adContainer.removeAllViews();
            this.adContainer.addView(this.adView);
            this.adView.setAdSize(AdSizeFactory.bannerSize());
            this.adView.loadAd(new AdRequest.Builder().build());
        }

        this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));
    }

    @Override
    public final void onDestroy() {
        final AdManager adHolder = AdManager.getInstance();
        // A callback still queued on the shared handler is removed and forgotten, so it cannot run
        // against this destroyed activity.
        final ClickDispatcher pendingTask = adHolder.pendingTask;
        if (pendingTask != null) {
            adHolder.handler.removeCallbacks(pendingTask);
            adHolder.pendingTask = null;
        }
        adHolder.activityRef.clear();
        adHolder.activityRef = new WeakReference(null);

        if (this.adView != null) {
            this.adView.destroy();
            this.adView = null;
        }

        for (final Object item : adViews) {
            ((AdView) item).destroy();
        }
        adViews.clear();

        if (this.adContainer != null) {
            this.adContainer.removeAllViews();
            this.adContainer = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            this.finishWithAd();
        }
        return true;
    }

    @Override
    public final void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        final Iterator<AdView> iterator = adViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
        final Iterator<AdView> iterator = adViews.iterator();
        while (iterator.hasNext()) {
            iterator.next().resume();
        }
    }
}
