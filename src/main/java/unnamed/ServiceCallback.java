/*
 * Binder-facing callback interface reporting initialization success, failure with a message, and
 * accepting a zze listener.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface ServiceCallback extends IInterface {
    void onInitialized();

    void onFailure(String str);

    void setListener(zze zzeVar);
}
