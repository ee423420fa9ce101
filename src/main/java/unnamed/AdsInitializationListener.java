/*
 * Links the SDK start to AppOpenAdManager. The flag is set first, then the held manager's loadAd
 * runs, which returns at once if a load is already running or an ad is held.
 */
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Once the ads SDK is up, AdMob counts as on and the first app-open ad loads.
public final class AdsInitializationListener implements OnInitializationCompleteListener {
    public final AppOpenAdManager manager;

    public AdsInitializationListener(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        AdManager.getInstance().admobLigado = true;
        manager.loadAd();
    }
}
