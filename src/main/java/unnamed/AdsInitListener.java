/*
 * Sets the shared admobLigado flag as soon as the ads SDK reports its start, whatever the
 * adapters' statuses; it loads no ad itself.
 */
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// StartActivity's ads SDK start: AdMob counts as on.
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        AdManager.getInstance().admobLigado = true;
    }
}
