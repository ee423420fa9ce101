/*
 * Splash screen that first initializes the mobile ads SDK. If open ads are enabled and the device
 * is online, it starts loading an app-open ad and arms a 12-second timeout; otherwise it goes
 * straight to the main screen. The state fields are public, and the load callback and timeout
 * runnable are given this activity. onResume navigates once the ad has loaded or the timeout has
 * passed, as long as no ad is showing. goToMain waits while the activity is in the background and
 * starts the main screen at most once.
 */
package elementare.frases.presentation.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import elementare.frases.R;
import elementare.frases.presentation.main.MainActivity;

import unnamed.ActivityCallbackListener;
import unnamed.AdsInitListener;
import unnamed.FeatureFlags;
import unnamed.NetworkUtils;
import unnamed.SplashAdLoadCallback;
import unnamed.TimeoutRunnable;

public class StartActivity extends AppCompatActivity {

    //region :: Estado
    public static final int DEFAULT_VALUE = 0;
    public boolean adLoaded = false;
    public boolean adShowing = false;
    public boolean inBackground = false;
    public boolean timedOut = false;
    public boolean navigated = false;
    public AppOpenAd appOpenAd = null;
    public Handler handler = null;
    public TimeoutRunnable timeoutRunnable = null;
    public final SplashAdLoadCallback loadCallback = new SplashAdLoadCallback(this);
    public final ActivityCallbackListener activityListener = new ActivityCallbackListener(this, 2);
    //endregion

    //region :: Sistema Android
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobileAds.initialize(this.getApplicationContext(), new AdsInitListener());

        //Verifica se o app open ads está habilitado.
        if(FeatureFlags.isOpenAdsEnabled()){
            // Without a connection no ad can load, so the splash is skipped at once instead of
            // waiting for the timeout.
            boolean hasInternet = NetworkUtils.isOnline(getApplicationContext());

            if(hasInternet) {
                String adId = getResources().getString(R.string.admob_open_ads);
                AdRequest request = new AdRequest.Builder().build();

                if(loadCallback != null)
                    AppOpenAd.load(
                        this.getApplicationContext(),
                        adId,
                        request,
                        loadCallback);

                handler = new Handler();
                timeoutRunnable = new TimeoutRunnable(this);
                // The timeout is 12000 ms, so the wait for the ad is capped at 12 seconds;
                // onDestroy removes this runnable so it cannot fire after the activity is gone.
                handler.postDelayed(timeoutRunnable, 12000L);
            }
            else{
                goToMain();
            }
        }
            //Inicia a tela principal caso o recurso esteja desabilitado.
        else{
            goToMain();
        }
    }

    @Override
    public final void onDestroy() {
        if(handler != null && timeoutRunnable != null)
            handler.removeCallbacks(timeoutRunnable);

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        this.inBackground = true;
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        this.inBackground = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        this.inBackground = false;
        // Navigation skipped while in the background is retried here. If the timeout passed or the
        // ad loaded meanwhile and no ad covers the screen, the app moves on; isFinishing keeps a
        // closing activity from navigating.
        if (!this.adShowing && !this.isFinishing() && (this.timedOut || this.adLoaded))
            goToMain();
    }

    @Override
    public final void onStop() {
        this.inBackground = true;
        super.onStop();
    }
    //endregion

    public final void goToMain() {
        // While paused or stopped, navigation is skipped rather than queued; onResume re-checks
        // the conditions and calls this again.
        if (this.inBackground)
            return;

        // The navigated flag keeps a second call, for example from both the timeout and onResume,
        // from opening the main screen twice.
        if (!this.navigated) {
            this.navigated = true;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

}
