/*
 * Builds the home screen from the "main" text asset and runs the rate prompt. onCreate parses that
 * asset's categories array into QuoteItem objects for a two-column grid. When
 * AppConfig.isPortuguese is set, onCreate also sizes the banner background and queues the ad setup
 * on the container. adView is never assigned in this class, so onPause, onResume and onDestroy act
 * on it only once something else has set it. onRestart checks the store app's label, configures
 * the shared RateManager, updates the install-date and launch-count preferences, and shows an
 * AlertDialog once every threshold is met.
 */
package elementare.frases.presentation.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import elementare.frases.R;
import elementare.frases.presentation.sobre.SobreActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityTask;
import unnamed.AdSizeFactory;
import unnamed.AppConfig;
import unnamed.Base;
import unnamed.CategoryAdapter;
import unnamed.DialogClickListener;
import unnamed.EdgeToEdgeHelper;
import unnamed.QuoteItem;
import unnamed.InterstitialAdManager;
import unnamed.PrefsProvider;
import unnamed.RateCallback;
import unnamed.RateDialogParams;
import unnamed.RateManager;
import unnamed.ScreenUtils;

/**
 * Hosts the category grid, the optional banner ad and the rate prompt. The ad fields stay null
 * when AppConfig.isPortuguese is false, so every lifecycle method checks them before use.
 */
public class MainActivity extends AppCompatActivity {

    public static final int defaultFlag = 0;

    public AdView adView = null;
    public FrameLayout adViewContainer = null;
    /**
     * Chosen in onCreate from the banner height in dp; only 150, 200 or 250 is ever passed to
     * AdSizeFactory.
     */
    public AdSize adSize = null;
    public FrameLayout adBackground = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(MainActivity.this);
        EdgeToEdgeHelper.configure(MainActivity.this);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because root_container exists only after the layout is
        // inflated.
        EdgeToEdgeHelper.applyInsets(findViewById(R.id.root_container));

        Toolbar toolbar = findViewById(R.id.toolbar_top);
        toolbar.setTitle("Início");
        setSupportActionBar(toolbar);

        RecyclerView rv_categories = findViewById(R.id.rv_categories);
        // Tells RecyclerView that adapter changes never resize the grid itself, so it can skip a
        // full relayout on each change.
        rv_categories.setHasFixedSize(true);
        rv_categories.setLayoutManager(new GridLayoutManager(this, 2));

        // When loadText returns null, parsing is skipped and the grid gets an empty list.
        String categories_json = Base.loadText(this, "main");
        ArrayList<QuoteItem> categories = new ArrayList<>();
        if (categories_json != null) {
            try {
                JSONObject json = new JSONObject(categories_json);
                JSONArray arr = json.getJSONArray("categories");
                for (int i=0; i < arr.length(); i++) {
                    JSONObject jsonObject = arr.getJSONObject(i);
                    QuoteItem category = new QuoteItem();
                    // optString returns "" for a missing key instead of throwing, so an entry with
                    // absent fields still becomes a category.
                    category.code = jsonObject.optString("code");
                    category.title = jsonObject.optString("title");
                    category.thumb = jsonObject.optString("thumb");
                    // getIdentifier returns 0 when no drawable is named after thumb, for example
                    // when thumb is "".
                    category.iconRes = getResources().getIdentifier(category.thumb, "drawable", getPackageName());
                    categories.add(category);
                }

            } catch (JSONException e) {
            }
        }
        // Built even when parsing failed: a JSONException partway through keeps the entries added
        // before it, and a missing categories key leaves the list empty.
        CategoryAdapter categoryAdapter = new CategoryAdapter(MainActivity.this, categories);

        rv_categories.setAdapter(categoryAdapter);

        // ADS

        if ( AppConfig.isPortuguese ) {

            adBackground = findViewById(R.id.ad_background);

            // Any height other than 150 or 200 falls through to the 250 size below.
            int heightDp = ScreenUtils.bannerHeightDp(this);

            if (heightDp == 150) {
                adSize = AdSizeFactory.fromHeight(150);

            } else if (heightDp == 200) {
                adSize = AdSizeFactory.fromHeight(200);

            } else {
                adSize = AdSizeFactory.fromHeight(250);
            }

            float density = getResources().getDisplayMetrics().density;
            // Converts dp to pixels and truncates, e.g. 150 dp at density 2.75 gives 412.5, stored
            // as 412 px.
            int adMinHeight = (int) (heightDp * density);
            adBackground.setMinimumHeight(adMinHeight);

            adViewContainer = findViewById(R.id.ad_view_container);
            // post queues the task on the UI thread to run after onCreate returns, once the
            // container is attached.
            adViewContainer.post(new ActivityTask(this, 0));
        }

        // Canal de notificação criado em segundo plano
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on its own thread so onCreate does not wait for the task to finish.
            Thread thread = new Thread(new ActivityTask(this, 1), "notif-channel");
            thread.start();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the settings item opens a screen, but true is returned for every item, so all
        // selections count as handled.
        if ( id == R.id.action_configuracoes ) {
            Intent intent = new Intent(this, SobreActivity.class);
            startActivity( intent );
        }

        return true;
    }

    @Override
    public final void onDestroy() {
        // Ad cleanup runs before super.onDestroy, and the fields are cleared so the destroyed
        // views are not referenced again.
        if ( adView != null ) {
            adView.destroy();
            adView = null;
        }
        if ( adViewContainer != null ) {
            adViewContainer.removeAllViews();
            adViewContainer = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if ( adView != null ) {
            // Pairs with resume in onResume, so the ad pauses each time the activity leaves the
            // foreground.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();

        if (AppConfig.isPortuguese) {
            String packageGP = "com.android.vending";
            try {
                PackageManager pmGP = getPackageManager();
                // Throws when the package is not installed; the catch below then returns and no
                // prompt is counted or shown.
                PackageInfo infoPackageGP = pmGP.getPackageInfo(packageGP, PackageManager.GET_ACTIVITIES);
                ApplicationInfo applicationInfo = infoPackageGP.applicationInfo;
                if (applicationInfo == null) return;

                String name_app_gp = (String) applicationInfo.loadLabel(pmGP);
                if (TextUtils.isEmpty(name_app_gp)) return;
                // A null or empty label, or one without this prefix, ends the method before any
                // launch is counted.
                if (!name_app_gp.startsWith("Google Play")) return;

            } catch (Exception e) {
                return;
            }

            // This wrapper becomes the RateManager's context only when the singleton is first
            // created; later restarts reuse the stored instance and its original context.
            ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.DialogStyle_App_RateApp);
            // Double-checked locking, so concurrent callers create at most one RateManager.
            if (RateManager.instance == null) {
                synchronized (RateManager.class) {
                    if (RateManager.instance == null) {
                        RateManager.instance = new RateManager(ctw);
                    }
                }
            }

            RateManager instance = RateManager.instance;

            // These lines set the days and times needed to show the app rate dialog.

            int customDays = 0;
            // These thresholds are rewritten on every restart, replacing any values set before.
            instance.installDays = customDays;

            int customLaunchTimes = 2;
            // The count is incremented before the check, so the first qualifying restart stores 1
            // and is skipped, and the second stores 2 and passes.
            instance.launchTimes = customLaunchTimes;

            int customReminderDays = 2;
            instance.remindInterval = customReminderDays;

            String rateTitle = getResources().getString(R.string.rate_dialog_title);
            instance.dialogParams.title = rateTitle;

            String rateMessage = getResources().getString(R.string.rate_dialog_message);
            instance.dialogParams.message = rateMessage;

            String rateButtonOk = getResources().getString(R.string.rate_dialog_ok);
            instance.dialogParams.okText = rateButtonOk;

            String rateButtonCancel = getResources().getString(R.string.rate_dialog_cancel);
            instance.dialogParams.cancelText = rateButtonCancel;

            String rateButtonNo = getResources().getString(R.string.rate_dialog_no);
            RateDialogParams dialogParams = instance.dialogParams;
            dialogParams.noText = rateButtonNo;

            RateCallback rateCallback = new RateCallback();
            // Only a weak reference is kept, which is why the dialog code below allows
            // callbackRef.get() to be null.
            dialogParams.callbackRef = new WeakReference<>(rateCallback);

            // Registra a data de instalação e conta as execuções
            Context context = instance.context;
            // The install date is written once, the first time it reads as 0, and never
            // overwritten afterwards.
            if (PrefsProvider.getInstance(context).prefs.getLong("android_rate_install_date", 0L) == 0L) {
                SharedPreferences.Editor installEditor = PrefsProvider.getInstance(context).prefs.edit();
                installEditor.putLong("android_rate_install_date", new Date().getTime());
                installEditor.apply();
            }
            // The count persists across restarts and grows by one each time this point is reached.
            int launchTimes = PrefsProvider.getInstance(context).prefs.getInt("android_rate_launch_times", 0) + 1;
            SharedPreferences.Editor launchEditor = PrefsProvider.getInstance(context).prefs.edit();
            launchEditor.putInt("android_rate_launch_times", launchTimes);
            launchEditor.apply();

            // Checked after counting, so a restart during finish still increments the count but
            // never builds the dialog.
            if ( isFinishing() ) return;

            RateManager manager = RateManager.instance;
            Context prefsContext = manager.context;
            // The agree flag defaults to true, so the prompt stays eligible until something stores
            // false.
            if (PrefsProvider.getInstance(prefsContext).prefs.getBoolean("android_rate_is_agree_show_dialog", true)
                    && PrefsProvider.getInstance(prefsContext).prefs.getInt("android_rate_launch_times", 0) >= manager.launchTimes) {
                long installDate = prefsContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                        .getLong("android_rate_install_date", 0L);
                int installDays = manager.installDays;
                // With installDays 0 the required elapsed time is 0 ms, so this passes as soon as
                // an install date exists in the past.
                if (new Date().getTime() - installDate >= installDays * 86400000) {
                    long remindDate = prefsContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                            .getLong("android_rate_remind_interval", 0L);
                    int remindInterval = manager.remindInterval;
                    // remindInterval 2 means 2 × 86400000 = 172800000 ms; a never-stored remind
                    // date reads 0, which passes.
                    if (new Date().getTime() - remindDate >= remindInterval * 86400000) {
                        RateManager current = RateManager.instance;
                        if (!isFinishing()) {
                            RateDialogParams params = current.dialogParams;
                            // Theme 0 makes the builder use the context's default alert dialog
                            // theme.
                            AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);

                            String message = params.message;
                            // Each text falls back to the same string resource loaded above, so
                            // the fallback only matters if the stored params were cleared.
                            builder.setMessage(message == null ? getString(R.string.rate_dialog_message) : message);

                            String title = params.title;
                            builder.setTitle(title == null ? getString(R.string.rate_dialog_title) : title);

                            // Not cancelable, so the dialog closes only through one of its three
                            // buttons.
                            builder.setCancelable(false);

                            WeakReference<RateCallback> callbackRef = params.callbackRef;
                            RateCallback callback;
                            if (callbackRef != null) {
                                callback = callbackRef.get();
                            } else {
                                callback = null;
                            }

                            String okText = params.okText;
                            builder.setPositiveButton(okText == null ? getString(R.string.rate_dialog_ok) : okText,
                                    new DialogClickListener(params, this, callback));

                            String cancelText = params.cancelText;
                            builder.setNeutralButton(cancelText == null ? getString(R.string.rate_dialog_cancel) : cancelText,
                                    new DialogClickListener(this, callback, 1));

                            String noText = params.noText;
                            builder.setNegativeButton(noText == null ? getString(R.string.rate_dialog_no) : noText,
                                    new DialogClickListener(this, callback, 2));

                            builder.create().show();
                        }
                    }
                }
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if ( adView != null ) {
            adView.resume();
        }
        // Called on every resume, including the first one after onCreate.
        InterstitialAdManager.getInstance().showIfReady();
    }
}
