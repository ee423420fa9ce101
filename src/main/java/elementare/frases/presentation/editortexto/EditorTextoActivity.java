/*
 * Shows a phrase in an editable text field and lets the user copy it, share it through the system
 * chooser, or send it to EditorImagemActivity with a font size derived from its word count. The
 * phrase and the toolbar title arrive as Intent extras, read once in onCreate. Up navigation goes
 * through finishWithAd, and the exiting flag it sets decides whether a later call shows the
 * interstitial or just finishes. The banner AdView and the Snackbar are kept in fields so the
 * lifecycle callbacks can pause, resume, dismiss and destroy them.
 */
package elementare.frases.presentation.editortexto;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import elementare.frases.R;
import elementare.frases.presentation.editorimagem.EditorImagemActivity;

import unnamed.ActionDispatcher;
import unnamed.AdSizeFactory;
import unnamed.AppConfig;
import unnamed.BackPressCallback;
import unnamed.EdgeToEdgeHelper;
import unnamed.InterstitialAdManager;

public class EditorTextoActivity extends AppCompatActivity {

    public EditText editText;
    public FrameLayout adContainer;
    public AdView adView;
    public Snackbar snackbar;
    /**
     * Set once the interstitial has been requested; after that, finishWithAd goes straight to
     * finish.
     */
    public boolean exiting;
    public static final int INITIAL_VALUE = 0;

    public EditorTextoActivity() {
        this.adView = null;
        this.editText = null;
        this.adContainer = null;
        this.snackbar = null;
        this.exiting = false;
    }

    /**
     * The first call while the activity is still live sets exiting and hands the activity and an
     * ActionDispatcher to the interstitial manager. Any later call, or a call once the activity is
     * finishing or destroyed, just finishes, so a repeated up press cannot request a second ad.
     */
    public final void finishWithAd() {
        if (!this.exiting && !this.isFinishing() && !this.isDestroyed()) {
            this.exiting = true;
            InterstitialAdManager.getInstance().show(this, new ActionDispatcher(this, 5));
        } else {
            this.finish();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        EdgeToEdgeHelper.configure(this);
        this.setContentView(R.layout.activity_editor_texto);
        EdgeToEdgeHelper.applyInsets(this.findViewById(R.id.root_container));
        final Toolbar toolbar = this.findViewById(R.id.toolbar_top);
        // Without a "titulo" extra the toolbar falls back to the fixed default title.
        if (this.getIntent().getStringExtra("titulo") != null) {
            toolbar.setTitle(this.getIntent().getStringExtra("titulo"));
        } else {
            toolbar.setTitle("Usar Frase");
        }
        this.setSupportActionBar(toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.editText = this.findViewById(R.id.et_texto);
        final String frase = this.getIntent().getStringExtra("frase");
        // A missing "frase" extra leaves the field empty rather than passing null to setText.
        this.editText.setText((frase != null) ? frase : "");
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 1));
        this.adContainer = this.findViewById(R.id.ad_view_container);
        // The banner is built only when AppConfig.isPortuguese is set and the layout has the
        // container; otherwise adView stays null and every lifecycle hook skips it.
        if (AppConfig.isPortuguese && this.adContainer != null) {
            (this.adView = new AdView(this)).setAdUnitId(this.getString(R.string.admob_banner_grande));
            // Clearing first keeps the new AdView as the container's only child.
            this.adContainer.removeAllViews();
            this.adContainer.addView(this.adView);
            final AdSize adSize = AdSizeFactory.largeBannerSize(250);
            this.adView.setAdSize(adSize);
            this.adView.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_editor_texto, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // The ad view, the container and the Snackbar are released before super.onDestroy, and
        // their fields are nulled so the activity no longer holds them.
        if (this.adView != null) {
            this.adView.destroy();
            this.adView = null;
        }
        if (this.adContainer != null) {
            this.adContainer.removeAllViews();
            this.adContainer = null;
        }
        if (this.snackbar != null) {
            this.snackbar.dismiss();
            this.snackbar = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        // Every branch returns true, including ids not handled here.
        if (itemId == android.R.id.home) {
            this.finishWithAd();
        } else if (itemId == R.id.actionbar_copiar) {
            if (this.editText != null) {
                // Any exception while copying or building the Snackbar is caught and dropped, so
                // the handler still returns normally, with no message shown.
                try {
                    final ClipboardManager clipboardManager = (ClipboardManager)this.getSystemService("clipboard");
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("Texto", this.editText.getText().toString()));
                        (this.snackbar = Snackbar.make(this.findViewById(android.R.id.content), "Texto copiado! :)", Snackbar.LENGTH_SHORT)).setDuration(2000);
                        this.snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
                        this.snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.colorPrimary));
                        this.snackbar.setTextColor(ContextCompat.getColor(this, R.color.white));
                        this.snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                        this.snackbar.show();
                    }
                }
                catch (Exception ex) {}
            }
        } else if (itemId == R.id.action_edit_imagem) {
            if (this.editText != null) {
                final Intent intent = new Intent(this, EditorImagemActivity.class);
                intent.putExtra("frase", this.editText.getText().toString());
                // Font size shrinks as the word count grows
                int fontSize = 30;
                if (editText != null) {
                    int wordCount = 0;
                    final String string = editText.getText().toString();
                    if (string != null && !string.isEmpty()) {
                        // Counts runs of non-space characters. Each non-space character found at i
                        // starts a word, the inner loop moves i to the next space or to the last
                        // index, and then ++i steps past it. Tracing "ab  cd": words start at 0
                        // and 4, the two spaces are skipped one per pass, and the count is 2.
                        int i = 0;
                        int words = 0;
                        while (i < string.length()) {
                            if (string.charAt(i) != ' ') {
                                ++words;
                                while (string.charAt(i) != ' ' && i < string.length() - 1) {
                                    ++i;
                                }
                            }
                            ++i;
                        }
                        wordCount = words;
                    }
                    // Thresholds are strict: 31 to 50 words gives 25, 51 to 70 gives 20, 71 to 90
                    // gives 17 and more than 90 gives 15. Thirty or fewer keeps 30, and an empty
                    // text counts 0 words.
                    if (wordCount > 90) {
                        fontSize = 15;
                    } else if (wordCount > 70) {
                        fontSize = 17;
                    } else if (wordCount > 50) {
                        fontSize = 20;
                    } else if (wordCount > 30) {
                        fontSize = 25;
                    }
                }
                intent.putExtra("fonte_size", fontSize);
                this.startActivity(intent);
            }
        } else if (itemId == R.id.action_share && this.editText != null) {
            // Only the field's plain text is shared, and createChooser makes the system show the
            // app picker each time.
            final Intent intent2 = new Intent("android.intent.action.SEND");
            intent2.setType("text/plain");
            intent2.putExtra("android.intent.extra.TEXT", this.editText.getText().toString());
            this.startActivity(Intent.createChooser(intent2, "Compartilhar com:"));
        }
        return true;
    }

    @Override
    public final void onPause() {
        // onPause dismisses a visible Snackbar but keeps the reference; onStop also nulls it.
        if (this.adView != null) {
            this.adView.pause();
        }
        if (this.snackbar != null && this.snackbar.isShown()) {
            this.snackbar.dismiss();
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

    @Override
    public final void onStop() {
        if (this.snackbar != null && this.snackbar.isShown()) {
            this.snackbar.dismiss();
            this.snackbar = null;
        }
        super.onStop();
    }
}
