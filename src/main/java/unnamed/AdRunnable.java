/*
 * Runs one AdHolder step, chosen by the action code fixed at construction, on whatever thread
 * executes it. Code 0 loads, 1 notifies the two exhausted callbacks, 2 reports through the
 * holder's reporter, 3 and 4 finish, and any other code cleans up.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzcb;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.util.client.zzo;

import java.util.Objects;

/** Runs one of several {@link AdHolder} actions, selected by {@code action}. */
public final class AdRunnable implements Runnable {
  public final int action;
  public final AdHolder holder;

  /**
   * This form always uses action 0, so running it calls load, and it rejects a null holder at
   * construction rather than when run.
   */
  public AdRunnable(AdHolder adHolder) {
    this.action = 0;
    Objects.requireNonNull(adHolder);
    this.holder = adHolder;
  }

  public final void run() {
    int action = this.action;
    AdHolder holder = this.holder;
    switch (action) {
      case 0:
        holder.load();
        return;
      case 1:
        // Each callback is optional and handled on its own, so a RemoteException from the first is
        // logged and does not stop the second.
        zzcb callback = holder.callback;
        if (callback != null) {
          try {
            callback.zzf(holder.request);
          } catch (RemoteException e) {
            zzo.zzi("Failed to call onAdsExhausted");
          }
        }
        zzce appCallback = holder.appCallback;
        if (appCallback != null) {
          try {
            appCallback.zzf(holder.exhausted);
          } catch (RemoteException e) {
            zzo.zzi("Failed to call onAdsExhausted");
          }
        }
        return;
      case 2:
        AdReporter adReporter = holder.reporter;
        if (adReporter != null) {
          adReporter.report(
              "",
              "",
              System.currentTimeMillis(),
              holder.request.zzd,
              0,
              null,
              holder.params,
              holder.buildExtras());
        }
        return;
      case 3:
        holder.finish();
        return;
      case 4:
        holder.finish();
        return;
      default:
        holder.cleanup();
        return;
    }
  }

  public AdRunnable(AdHolder adHolder, int i) {
    this.action = i;
    this.holder = adHolder;
  }

}
