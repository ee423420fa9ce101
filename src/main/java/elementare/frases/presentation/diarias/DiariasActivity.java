/*
 * Shows one phrase per day. On create it reads a saved date and phrase from the "SETTINGS_PREFS"
 * preferences and draws a new random phrase only when the saved date is missing or differs from
 * today. The heart icon is set from whether that phrase is in the favorites list. The screen
 * registers itself with the AdManager singleton through a weak reference, builds a banner only
 * when AppConfig.isPortuguese is set, and in onDestroy cancels the manager's pending task and
 * drops that reference. Clicks, favorites and back presses go to small listener objects built
 * around this activity.
 */
package elementare.frases.presentation.diarias;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import elementare.frases.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.ActionClickListener;
import unnamed.AdManager;
import unnamed.AdSizeFactory;
import unnamed.AdStateObserver;
import unnamed.AppConfig;
import unnamed.BackPressCallback;
import unnamed.ClickDispatcher;
import unnamed.DateUtils;
import unnamed.EdgeToEdgeHelper;
import unnamed.FavoriteClickListener;
import unnamed.FavoritesRepository;
import unnamed.PhraseProvider;
import unnamed.PrefsProvider;

/**
 * Ad visibility is pulled from AdManager through onAdStateChanged(). AdManager reaches this
 * screen only through the weak reference set in onCreate.
 */
public class DiariasActivity extends AppCompatActivity implements AdStateObserver {

    public static final int CODIGO_COMPARTILHAMENTO = 0;
    public TextView fraseText = null;

    public FrameLayout adContainer = null;
    public AdView bannerAd = null;
    /**
     * Copied from AdManager's admobLigado each time onAdStateChanged runs.
     */
    public boolean mostrarAnuncio;

    @Override
    public void onAdStateChanged() { mostrarAnuncio = AdManager.getInstance().admobLigado; }

    @Override public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        EdgeToEdgeHelper.configure(this);
        setContentView(R.layout.activity_diarias);
        EdgeToEdgeHelper.applyInsets(findViewById(R.id.root_container));
        // A weak reference lets AdManager reach this screen without keeping it alive after
        // destruction; onDestroy swaps in an empty reference.
        AdManager.getInstance().activityRef = new WeakReference<>(this);

        Toolbar toolbar = findViewById(R.id.toolbar_top);
        Calendar calendar = Calendar.getInstance();
        // Formats as a two-digit day, month and year in the device locale, so the title changes
        // each day.
        String formattedDate = new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(calendar.getTime());
        toolbar.setTitle("Frase do Dia - " + formattedDate);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        fraseText = findViewById(R.id.tv_frase);
        fraseText.setOnClickListener(new ActionClickListener(this, 0));

        FavoritesRepository favoritesRepo = new FavoritesRepository(getApplicationContext());
        // Loaded once here, and the same list instance goes to the favorite listener and the heart
        // check below, so both work from one snapshot.
        ArrayList<String> favoritos = favoritesRepo.getAll();
        ImageView iconeCoracao = findViewById(R.id.iv_favoritar);
        FrameLayout botaoFavoritar = findViewById(R.id.rl_favoritar);
        botaoFavoritar.setOnClickListener(new FavoriteClickListener(this, favoritos, iconeCoracao, favoritesRepo));

        Button botaoUsar = findViewById(R.id.bt_usar);
        botaoUsar.setOnClickListener(new ActionClickListener(this, 1));

        adContainer = findViewById(R.id.ad_view_container);
        // When this check fails, bannerAd stays null, which is why onResume, onPause and onDestroy
        // all null-check it.
        if (AppConfig.isPortuguese && adContainer != null) {
            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(getResources().getString(R.string.admob_banner_grande));

            // Clearing first leaves the new banner as the container's only child.
            adContainer.removeAllViews();
            adContainer.addView(bannerAd);
            AdRequest adRequest = new AdRequest.Builder().build();
            int larguraAnuncio = 250;

            // AdView needs its size and unit id set before loadAd, so both are assigned above the
            // load call.
            AdSize adSize = AdSizeFactory.largeBannerSize(larguraAnuncio);
            bannerAd.setAdSize(adSize);
            bannerAd.loadAd(adRequest);
        }

        if (fraseText != null) {
            Context context = getApplicationContext();
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("SETTINGS_PREFS", MODE_PRIVATE);
            String savedDate = prefs.getString("ultima_data", null);
            String fraseDoDia;

            // The phrase is refreshed once per day. If the saved date equals DateUtils.today(),
            // the stored "frase_dia" is reused, so reopening the screen later the same day shows
            // the same phrase. On the first open of a new day a random phrase replaces it. If the
            // date exists but "frase_dia" does not, the text is set to null.
            if (savedDate == null || !DateUtils.today().equals(savedDate)) {
                fraseDoDia = PhraseProvider.randomPhrase(context);
                // The phrase is saved before the date, in two separate asynchronous edits.
                prefs.edit().putString("frase_dia", fraseDoDia).apply();
                String today = DateUtils.today();
                prefs.edit().putString("ultima_data", today).apply();
            } else {
                fraseDoDia = prefs.getString("frase_dia", null);
            }
            fraseText.setText(fraseDoDia);

            // Favorites are matched by exact string equality against the displayed text.
            if(!favoritos.contains(fraseText.getText().toString())){
                iconeCoracao.setImageResource(R.drawable.ic_heart_grey_24dp);
            }else{
                iconeCoracao.setImageResource(R.drawable.ic_heart_red_24dp);
            }
        }

        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 0));

        // The request runs only on Android 13 or later and only while the flag is unset. If the
        // permission is already granted, the flag is stored without asking. Otherwise the system
        // dialog opens with request code 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PrefsProvider.getInstance(this).prefs.getBoolean("notification_permission", false)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                PrefsProvider.getInstance(this).prefs.edit().putBoolean("notification_permission", true).apply();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
            }
        }
    }

    /**
     * Returns true for every item; only the toolbar Up button finishes the screen.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }return true;
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flag is set for code 100 whatever grantResults holds, so a refusal also stops later
        // requests from this screen.
        if (requestCode == 100) {
            PrefsProvider.getInstance(this).prefs.edit().putBoolean("notification_permission", true).apply();
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (bannerAd != null) bannerAd.resume();
    }

    @Override public void onPause() {
        // The banner is paused before super.onPause().
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }

    @Override public void onDestroy() {
        // Cancela a tarefa pendente do gerenciador de anúncios e solta a referência a esta activity
        AdManager adManager = AdManager.getInstance();
        // removeCallbacks takes a Runnable, so this task is queued on AdManager's handler;
        // removing it keeps it from running against a destroyed screen.
        ClickDispatcher tarefaPendente = adManager.pendingTask;
        if (tarefaPendente != null) {
            adManager.handler.removeCallbacks(tarefaPendente);
            adManager.pendingTask = null;
        }
        adManager.activityRef.clear();
        // After this, AdManager gets null from activityRef instead of a stale activity.
        adManager.activityRef = new WeakReference<>(null);
        if (bannerAd != null) { bannerAd.destroy(); bannerAd = null; }
        if (adContainer != null) { adContainer.removeAllViews(); adContainer = null; }
        super.onDestroy();
    }
}
