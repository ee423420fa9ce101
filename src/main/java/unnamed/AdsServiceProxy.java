/*
 * Acts as the client side of a remote ad adapter over binder. Each method writes its arguments
 * into a Parcel from the base class, in a fixed order, and sends them under a fixed transaction
 * code. Methods that return nothing call transactNoReply. The others call transactWithReply, read
 * one value from the reply and recycle it. The remote side must read the fields in the same order
 * and under the same codes, so changing any write order or code breaks the call.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzdz;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzblh;
import com.google.android.gms.internal.ads.zzbxe;

public final class AdsServiceProxy extends BaseBinderProxy implements RemoteAdAdapter {
    /**
     * Both arguments go unchanged to BaseBinderProxy.
     */
    public AdsServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    /**
     * Code 23. Writes the two strings, the size parcelable, then request, result callback and ad
     * callback as strong binders.
     */
    @Override
    public final void loadForResult(String adUnitId, String slotName, zzm adSize, AdRequestParcel adRequest, ResultCallback resultCallback, AdCallbackParcel adCallbackParcel) {
        Parcel data = obtainParcel();
        data.writeString(adUnitId);
        data.writeString(slotName);
        ParcelUtils.writeParcelable(data, adSize);
        ParcelUtils.writeStrongInterface(data, adRequest);
        ParcelUtils.writeStrongInterface(data, resultCallback);
        ParcelUtils.writeStrongInterface(data, adCallbackParcel);
        // No reply is read, so any result must come back through the callbacks written above.
        transactNoReply(23, data);
    }

    /**
     * Code 18. Uses the same layout as loadForResult, with options and a native callback in the
     * interface slots.
     */
    @Override
    public final void loadNativeParcel(String adUnitId, String slotName, zzm adSize, BinderWrapper options, NativeCallbackParcel callback, AdCallbackParcel adCallbackParcel) {
        Parcel data = obtainParcel();
        data.writeString(adUnitId);
        data.writeString(slotName);
        ParcelUtils.writeParcelable(data, adSize);
        ParcelUtils.writeStrongInterface(data, options);
        ParcelUtils.writeStrongInterface(data, callback);
        ParcelUtils.writeStrongInterface(data, adCallbackParcel);
        transactNoReply(18, data);
    }

    /**
     * Code 15. The reply holds one boolean, which is returned after the reply parcel is recycled.
     */
    @Override
    public final boolean showAd(AdRequestParcel adRequest) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, adRequest);
        Parcel reply = transactWithReply(15, data);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    /**
     * Code 13. Adds the listener as a parcelable after the three interfaces.
     */
    @Override
    public final void loadNative(String adUnitId, String slotName, zzm adSize, AdRequestParcel adRequest, NativeCallback callback, AdCallbackParcel adCallbackParcel, zzr adListener) {
        Parcel data = obtainParcel();
        data.writeString(adUnitId);
        data.writeString(slotName);
        ParcelUtils.writeParcelable(data, adSize);
        ParcelUtils.writeStrongInterface(data, adRequest);
        ParcelUtils.writeStrongInterface(data, callback);
        ParcelUtils.writeStrongInterface(data, adCallbackParcel);
        ParcelUtils.writeParcelable(data, adListener);
        transactNoReply(13, data);
    }

    /**
     * Code 1. Unlike the load methods, the request comes first, followed by one string and three
     * parcelables before the callback.
     */
    @Override
    public final void requestInterstitial(AdRequestParcel adRequest, String arg1, Bundle arg2, Bundle arg3, zzr adListener, InterstitialCallback callback) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, adRequest);
        data.writeString(arg1);
        ParcelUtils.writeParcelable(data, arg2);
        ParcelUtils.writeParcelable(data, arg3);
        ParcelUtils.writeParcelable(data, adListener);
        ParcelUtils.writeStrongInterface(data, callback);
        transactNoReply(1, data);
    }

    /**
     * Code 21. Uses the same field order as loadNative under a different code.
     */
    @Override
    public final void loadNativeSecondary(String adUnitId, String slotName, zzm adSize, AdRequestParcel adRequest, NativeCallback callback, AdCallbackParcel adCallbackParcel, zzr adListener) {
        Parcel data = obtainParcel();
        data.writeString(adUnitId);
        data.writeString(slotName);
        ParcelUtils.writeParcelable(data, adSize);
        ParcelUtils.writeStrongInterface(data, adRequest);
        ParcelUtils.writeStrongInterface(data, callback);
        ParcelUtils.writeStrongInterface(data, adCallbackParcel);
        ParcelUtils.writeParcelable(data, adListener);
        transactNoReply(21, data);
    }

    /**
     * Code 24. Reads one boolean in the same way as showAd.
     */
    @Override
    public final boolean showSecondaryAd(AdRequestParcel adRequest) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, adRequest);
        Parcel reply = transactWithReply(24, data);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    /**
     * Code 14. Six fields in the same order as loadForResult.
     */
    @Override
    public final void loadForResponse(String adUnitId, String slotName, zzm adSize, AdRequestParcel adRequest, ResponseCallback responseCallback, AdCallbackParcel adCallbackParcel) {
        Parcel data = obtainParcel();
        data.writeString(adUnitId);
        data.writeString(slotName);
        ParcelUtils.writeParcelable(data, adSize);
        ParcelUtils.writeStrongInterface(data, adRequest);
        ParcelUtils.writeStrongInterface(data, responseCallback);
        ParcelUtils.writeStrongInterface(data, adCallbackParcel);
        transactNoReply(14, data);
    }

    /**
     * Code 16. Uses the loadForResult layout with a rewarded callback.
     */
    @Override
    public final void loadRewarded(String adUnitId, String slotName, zzm adSize, AdRequestParcel adRequest, RewardedCallback rewardedCallback, AdCallbackParcel adCallbackParcel) {
        Parcel data = obtainParcel();
        data.writeString(adUnitId);
        data.writeString(slotName);
        ParcelUtils.writeParcelable(data, adSize);
        ParcelUtils.writeStrongInterface(data, adRequest);
        ParcelUtils.writeStrongInterface(data, rewardedCallback);
        ParcelUtils.writeStrongInterface(data, adCallbackParcel);
        transactNoReply(16, data);
    }

    /**
     * Code 17. Reads one boolean.
     */
    @Override
    public final boolean showRewarded(AdRequestParcel adRequest) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, adRequest);
        Parcel reply = transactWithReply(17, data);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    /**
     * Code 22. Ends with a parcelable listener, like loadNative.
     */
    @Override
    public final void loadWithAppEvents(String adUnitId, String slotName, zzm adSize, AdRequestParcel adRequest, AppEventCallback appEventCallback, AdCallbackParcel adCallbackParcel, zzblh adListener) {
        Parcel data = obtainParcel();
        data.writeString(adUnitId);
        data.writeString(slotName);
        ParcelUtils.writeParcelable(data, adSize);
        ParcelUtils.writeStrongInterface(data, adRequest);
        ParcelUtils.writeStrongInterface(data, appEventCallback);
        ParcelUtils.writeStrongInterface(data, adCallbackParcel);
        ParcelUtils.writeParcelable(data, adListener);
        transactNoReply(22, data);
    }

    /**
     * Code 20. Uses the same layout as loadRewarded.
     */
    @Override
    public final void loadRewardedSecondary(String adUnitId, String slotName, zzm adSize, AdRequestParcel adRequest, RewardedCallback rewardedCallback, AdCallbackParcel adCallbackParcel) {
        Parcel data = obtainParcel();
        data.writeString(adUnitId);
        data.writeString(slotName);
        ParcelUtils.writeParcelable(data, adSize);
        ParcelUtils.writeStrongInterface(data, adRequest);
        ParcelUtils.writeStrongInterface(data, rewardedCallback);
        ParcelUtils.writeStrongInterface(data, adCallbackParcel);
        transactNoReply(20, data);
    }

    /**
     * Code 2. Sends an empty data parcel and reads the result with the type's CREATOR.
     */
    @Override
    public final zzbxe getInfo() {
        Parcel reply = transactWithReply(2, obtainParcel());
        zzbxe info = (zzbxe) ParcelUtils.readParcelable(reply, zzbxe.CREATOR);
        reply.recycle();
        return info;
    }

    /**
     * Code 3. Built the same way as getInfo.
     */
    @Override
    public final zzbxe getSecondaryInfo() {
        Parcel reply = transactWithReply(3, obtainParcel());
        zzbxe info = (zzbxe) ParcelUtils.readParcelable(reply, zzbxe.CREATOR);
        reply.recycle();
        return info;
    }

    /**
     * Code 5. The reply carries a binder, which zzdz.zzb wraps into the controller interface.
     */
    @Override
    public final zzea getController() {
        Parcel reply = transactWithReply(5, obtainParcel());
        zzea controller = zzdz.zzb(reply.readStrongBinder());
        reply.recycle();
        return controller;
    }

    /**
     * Code 19. A single string.
     */
    @Override
    public final void setIdentifier(String str) {
        Parcel data = obtainParcel();
        data.writeString(str);
        transactNoReply(19, data);
    }
}
