/*
 * Bundles the ad unit list and client configuration taken from an AdConfig with a request
 * callback; only the dirty flag can change after construction.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzv;

import java.util.List;

public final class AdRequestState {
    public boolean dirty;
    public final List adUnits;
    public final RequestCallback callback;
    public final zzv config;

    public AdRequestState(AdConfig adConfig, RequestCallback requestCallback) {
        this.adUnits = adConfig.adUnitList;
        this.callback = requestCallback;
        this.config = adConfig.clientConfig;
    }
}
