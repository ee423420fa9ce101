/*
 * Callback interface, extending IInterface, that receives an ad failure message, a PreparedAd, or
 * a zze response.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdSessionListener extends IInterface {
    void onAdFailed(String errorMessage);
    void onPreparedAd(PreparedAd responseData);
    void onAdResponse(zze response);
}
