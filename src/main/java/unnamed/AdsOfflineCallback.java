/*
 * Declares the callbacks of a binder interface for buffered ads, permission results, ad display,
 * incoming intents and completion.
 */
package unnamed;

import android.content.Intent;
import android.os.IInterface;

import com.google.android.gms.ads.internal.offline.buffering.zza;

public interface AdsOfflineCallback extends IInterface {
    void onBufferedAdsSaved(AdRequestParcel adRequestParcel, zza resultCallback);

    void onPermissionsResult(String[] data, int[] requestCode, AdRequestParcel adRequest);

    void onAdShown(AdRequestParcel parcel);

    void onIntentReceived(Intent intent);

    void onCompleted();
}
