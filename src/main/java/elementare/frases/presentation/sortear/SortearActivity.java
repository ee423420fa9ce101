/*
 * Shows the draw screen: two buttons, each wired to a SortearClickListener with index 0 or 1, and
 * a banner ad for Portuguese locales only. The ad view is created and loaded in onCreate, paused
 * and resumed with the activity, and destroyed in onDestroy. resultText starts empty, and no
 * method here changes it.
 */
package elementare.frases.presentation.sortear;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import elementare.frases.R;

import unnamed.AdSizeFactory;
import unnamed.AppConfig;
import unnamed.EdgeToEdgeHelper;
import unnamed.SortearClickListener;

public class SortearActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Stays null for non-Portuguese locales or when the layout has no ad container, so every
     * lifecycle method checks it first.
     */
    public AdView adView = null;

    public String resultText = "";

    public FrameLayout adContainer = null;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configuração Edge-to-Edge
        EdgeToEdge.enable(this);
        EdgeToEdgeHelper.configure(this);
        setContentView(R.layout.activity_sortear);

        // Aplica os insets no container raiz
        final View rootContainer = findViewById(R.id.root_container);
        EdgeToEdgeHelper.applyInsets(rootContainer);

        final Toolbar toolbar = findViewById(R.id.toolbar_top);
        toolbar.setTitle("Sortear");
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.ad_view_container);

        // Both conditions must hold for an ad to be created. Otherwise the container is left as
        // the layout defines it.
        if (AppConfig.isPortuguese && adContainer != null) {
            adView = new AdView(this);
            adView.setAdUnitId(getResources().getString(R.string.admob_banner_grande));
            // Clears any earlier children so the container holds only this ad view.
            adContainer.removeAllViews();
            adContainer.addView(adView);

            // The size from AdSizeFactory.largeBannerSize(250) is applied before loadAd, because
            // the Mobile Ads SDK requires an AdView to have a size before it loads.
            final AdRequest adRequest = new AdRequest.Builder().build();

            // 1. Geração do tamanho do anúncio
            final AdSize finalAdSize = AdSizeFactory.largeBannerSize(250);

            // 2. Aplicação na View
            adView.setAdSize(finalAdSize);

            // 3. Carregamento
            adView.loadAd(adRequest);
        }

        final Button btFelizes = findViewById(R.id.bt_felizes);
        btFelizes.setOnClickListener(new SortearClickListener(this, 0));

        final Button btTristes = findViewById(R.id.bt_tristes);
        btTristes.setOnClickListener(new SortearClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        // Limpeza do anúncio
        if (adView != null) {
            adView.destroy();
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
        super.onDestroy();
    }

    /**
     * Returns true for every item, so none reaches the superclass; only the Up arrow finishes the
     * activity.
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause(); // Pausa o anúncio
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume(); // Retoma o anúncio
        }
    }
}
