/*
 * Shows share and download buttons for an image whose URI arrives as the "imageUri" intent extra.
 * onCreate finds the six buttons and gives each a ShareClickListener with its own index from 0 to
 * 5. It posts a ClickDispatcher to the main thread and, when a URI is present, disables the
 * buttons and queues an ActionRunner on a single-thread executor. The public fields hold the
 * bitmap, ad, snackbar and loading state. onPause, onResume and onDestroy pause, resume or release
 * that state, each checking for null first.
 */
package elementare.frases.presentation.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import elementare.frases.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppConfig;
import unnamed.ActionRunner;
import unnamed.ClickDispatcher;
import unnamed.EdgeToEdgeHelper;
import unnamed.ShareClickListener;

public class ShareActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    // Objetos de UI e estado
    public FrameLayout adContainer;
    /**
     * Never assigned in this class, so the lifecycle methods touch it only when it is non-null.
     */
    public AdView adView;

    public TextView whatsappButton;
    public TextView facebookButton;
    public TextView instagramButton;
    public TextView telegramButton;
    public TextView shareButton;
    public TextView downloadButton;

    // Executor de Background
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    // Controle de Ciclo de Vida e Estado
    public Bitmap loadedBitmap = null;
    public AdSize adSize = null;

    /**
     * Holds the same container as adContainer, but onDestroy does not clear it, so it still refers
     * to the container after adContainer is set to null.
     */
    public FrameLayout adContainerRef = null;
    public Snackbar snackbar = null;

    public boolean loading = false;

    /**
     * Changes all six buttons together and dims disabled ones to 40% opacity. The null checks let
     * it run before onCreate has found the views or while some of them are absent.
     */
    public final void setButtonsEnabled(final boolean enabled) {
        float alpha = enabled ? 1.0f : 0.4f;

        if (whatsappButton != null) {
            whatsappButton.setEnabled(enabled);
            whatsappButton.setAlpha(alpha);
        }
        if (facebookButton != null) {
            facebookButton.setEnabled(enabled);
            facebookButton.setAlpha(alpha);
        }
        if (instagramButton != null) {
            instagramButton.setEnabled(enabled);
            instagramButton.setAlpha(alpha);
        }
        if (telegramButton != null) {
            telegramButton.setEnabled(enabled);
            telegramButton.setAlpha(alpha);
        }
        if (shareButton != null) {
            shareButton.setEnabled(enabled);
            shareButton.setAlpha(alpha);
        }
        if (downloadButton != null) {
            downloadButton.setEnabled(enabled);
            downloadButton.setAlpha(alpha);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configuração Edge-to-Edge
        EdgeToEdge.enable(this);
        EdgeToEdgeHelper.configure(this);
        setContentView(R.layout.activity_share);

        // Aplica os insets no container raiz
        final View rootContainer = findViewById(R.id.root_container);
        EdgeToEdgeHelper.applyInsets(rootContainer);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Usar Imagem");
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.ad_view_container);
        // Stored twice because onDestroy clears only adContainer.
        adContainerRef = adContainer;
        whatsappButton = findViewById(R.id.bt_whatsapp);
        facebookButton = findViewById(R.id.bt_facebook);
        instagramButton = findViewById(R.id.bt_instagram);
        telegramButton = findViewById(R.id.bt_telegram);

        shareButton = findViewById(R.id.bt_share);
        downloadButton = findViewById(R.id.bt_download);

        // Only the four app-specific buttons are hidden for non-Portuguese locales. Share and
        // download stay visible, and all six still get listeners below.
        if (!AppConfig.isPortuguese) {
            whatsappButton.setVisibility(View.GONE);
            facebookButton.setVisibility(View.GONE);
            instagramButton.setVisibility(View.GONE);
            telegramButton.setVisibility(View.GONE);
        }

        // The index tells the listeners apart: 0 WhatsApp, 1 Facebook, 2 Instagram, 3 Telegram, 4
        // share, 5 download.
        whatsappButton.setOnClickListener(new ShareClickListener(this, 0));

        facebookButton.setOnClickListener(new ShareClickListener(this, 1));

        instagramButton.setOnClickListener(new ShareClickListener(this, 2));

        telegramButton.setOnClickListener(new ShareClickListener(this, 3));

        shareButton.setOnClickListener(new ShareClickListener(this, 4));
        downloadButton.setOnClickListener(new ShareClickListener(this, 5));

        // Posting to the content view makes ClickDispatcher 19 run later on the main thread, after
        // onCreate has returned, rather than inline here.
        findViewById(android.R.id.content).post(new ClickDispatcher(this, 19));

        final Intent intent = getIntent();
        final String imageUri = intent.getStringExtra("imageUri");

        // Without a URI nothing is loaded and the buttons stay enabled.
        if (imageUri == null) {
            return;
        }

        // The buttons stay disabled until something calls setButtonsEnabled(true); nothing in this
        // class does.
        setButtonsEnabled(false);

        // Despacha carregamento para a thread de Background
        final ActionRunner loadTask = new ActionRunner(
            13,
            this,
            imageUri);
        // The single-thread executor runs tasks one at a time, in order, off the main thread.
        executor.execute(loadTask);
    }

    /**
     * The executor is shut down first. shutdownNow interrupts a running load and drops queued
     * ones, and only then are the bitmap, ad, container and snackbar released.
     */
    @Override
    public final void onDestroy() {
        // Interrompe a thread de background antes de destruir a Activity
        executor.shutdownNow();

        // Libera o Bitmap da memória
        if (loadedBitmap != null && !loadedBitmap.isRecycled()) {
            // The isRecycled check avoids recycling twice. Nulling the field afterwards means
            // later code sees that no bitmap is loaded.
            loadedBitmap.recycle();
            loadedBitmap = null;
        }

        // Destrói o anúncio
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        // Clearing the container's children detaches the ad view, but adContainerRef keeps the
        // container itself.
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }

        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Only the toolbar's Up arrow is handled here, by finishing the activity; every other item
        // goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // A visible snackbar is dismissed on pause, but the reference is kept; only onDestroy sets
        // it to null.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
