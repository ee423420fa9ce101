/*
 * Binder callback reporting a load error, a failure message or success, each possibly throwing
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public interface ResultCallback extends IInterface {
   void onLoaded(zze error) throws RemoteException;

   void notifyFailed(String message) throws RemoteException;

   void notifySucceeded() throws RemoteException;
}
