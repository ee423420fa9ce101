/*
 * Client side of a Binder interface that asks a remote service for ad objects. Each call gets a
 * fresh data Parcel from obtainData, writes the wrapped object as a binder, then the fixed package
 * string, then its own arguments. It sends these with a call-specific transaction code and decodes
 * the reply through ReplyReader. The write order must match what the remote side reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdsCreatorProxy extends BinderProxy {
    public AdsCreatorProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    /**
     * Uses transaction code 4 with one int after the package string.
     */
    public final AdRequestParcel createAdManager(ObjectWrapper objectWrapper, int i) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeBinder(parcel, objectWrapper);
        parcel.writeString("com.google.android.gms.ads.dynamite");
        parcel.writeInt(i);
        return ReplyReader.readAdRequest(transact(4, parcel));
    }

    /**
     * The boolean goes out as an int, 1 for true and 0 for false, followed by the long, under code
     * 7.
     */
    public final AdRequestParcel createInterstitialAd(ObjectWrapper objectWrapper, boolean z, long j) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeBinder(parcel, objectWrapper);
        parcel.writeString("com.google.android.gms.ads.dynamite");
        parcel.writeInt(z ? 1 : 0);
        parcel.writeLong(j);
        return ReplyReader.readAdRequest(transact(7, parcel));
    }

    /**
     * Writes two binders around the int, the second one last, under code 8.
     */
    public final AdRequestParcel createRewardedAd(ObjectWrapper objectWrapper, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeBinder(parcel, objectWrapper);
        parcel.writeString("com.google.android.gms.ads.dynamite");
        parcel.writeInt(i);
        ParcelHelper.writeBinder(parcel, objectWrapper2);
        return ReplyReader.readAdRequest(transact(8, parcel));
    }

    /**
     * Same layout as createAdManager but sent with transaction code 2, so the remote dispatches it
     * differently.
     */
    public final AdRequestParcel createBannerAdManager(ObjectWrapper objectWrapper, int i) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeBinder(parcel, objectWrapper);
        parcel.writeString("com.google.android.gms.ads.dynamite");
        parcel.writeInt(i);
        return ReplyReader.readAdRequest(transact(2, parcel));
    }
}
