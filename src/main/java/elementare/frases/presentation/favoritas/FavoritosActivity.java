/*
 * Lists the saved favorite phrases, read once in onCreate from FavoritesRepository, in a vertical
 * RecyclerView with the newest first. The banner ad is created only when the list is non-empty and
 * AppConfig.isPortuguese holds. An empty list instead gets an empty adapter, a hidden ad container
 * and a short toast. The ad view is paused, resumed and destroyed along with the activity's
 * lifecycle, and up navigation finishes directly, with no interstitial step.
 */
package elementare.frases.presentation.favoritas;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import elementare.frases.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AdSizeFactory;
import unnamed.EdgeToEdgeHelper;
import unnamed.FavoritasAdapter;
import unnamed.FavoritesRepository;
import unnamed.AppConfig;

public class FavoritosActivity extends AppCompatActivity {

    public AdView adView;
    public FrameLayout adContainer;

    public FavoritosActivity() {
        this.adView = null;
        this.adContainer = null;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        EdgeToEdgeHelper.configure(this);
        this.setContentView(R.layout.activity_favoritas);
        EdgeToEdgeHelper.applyInsets(this.findViewById(R.id.root_container));
        final Toolbar toolbar = this.findViewById(R.id.toolbar_top);
        toolbar.setTitle("Favoritas");
        this.setSupportActionBar(toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        final RecyclerView recyclerView = this.findViewById(R.id.rv_favoritos);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        this.adContainer = this.findViewById(R.id.ad_view_container);
        // The repository is built on the application context and read once. Nothing reloads it on
        // resume, so changes to favorites made elsewhere appear only at the next onCreate.
        final ArrayList favoritas = new FavoritesRepository(this.getApplicationContext()).getAll();
        if (!favoritas.isEmpty()) {
            // Both the language flag and the container are checked; if either fails, adView stays
            // null and the lifecycle hooks skip it.
            if (AppConfig.isPortuguese && this.adContainer != null) {
                (this.adView = new AdView(this)).setAdUnitId(this.getResources().getString(R.string.admob_banner_pequeno));
                this.adContainer.removeAllViews();
                this.adContainer.addView(this.adView);
                final AdRequest adRequest = new AdRequest.Builder().build();
                final AdSize adSize = AdSizeFactory.bannerSize();
                this.adView.setAdSize(adSize);
                this.adView.loadAd(adRequest);
            }
            // Newest favorites first
            Collections.reverse(favoritas);
            recyclerView.setAdapter(new FavoritasAdapter(this, favoritas));
        } else {
            if (this.adContainer != null) {
                // Invisible, not gone, so the empty container still takes its space in the layout.
                this.adContainer.setVisibility(View.INVISIBLE);
            }
            // An empty adapter is still attached, so the RecyclerView has an adapter in both
            // branches.
            recyclerView.setAdapter(new FavoritasAdapter(this, new ArrayList<>()));
            final Toast makeText = Toast.makeText(this.getApplicationContext(), "Você ainda não possui favoritas.", Toast.LENGTH_SHORT);
            // From API 30 on, setGravity has no effect on text toasts, so it is applied only up to
            // API 29.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                makeText.setGravity(Gravity.CENTER, 0, 0);
            }
            makeText.show();
        }
    }

    @Override
    public final void onDestroy() {
        // Destroys the banner and empties its container before super.onDestroy; when no ad was
        // built, both are null and nothing happens here.
        if (this.adView != null) {
            this.adView.destroy();
            this.adView = null;
        }
        if (this.adContainer != null) {
            this.adContainer.removeAllViews();
            this.adContainer = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Up finishes the activity directly, and every item, handled or not, returns true.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
        }
        return true;
    }

    @Override
    public final void onPause() {
        // Pause and resume reach the banner only when it was created.
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }
}
