/*
 * Declares a binder-facing (IInterface) contract for driving an ad adapter. It covers
 * initialization; loading of banner, interstitial, rewarded, app-open and native ads; showing the
 * loaded ads; and lifecycle calls such as pause, resume and destroy. Load and init calls take an
 * AdRequestParcel plus an AdCallbackParcel, RewardListener or InitializationListener. Getters
 * expose the video controller, the adapter version, the init state and the native ad mappers.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzblh;
import com.google.android.gms.internal.ads.zzbxe;

import java.util.ArrayList;
import java.util.List;

public interface AdapterBridge extends IInterface {
    AdapterVideoController getVideoController();

    zzea getAdapterVersion();

    /**
     * The third argument is a raw ArrayList, so the element type is fixed only by the implementing
     * class.
     */
    void initialize(AdRequestParcel adRequestParcel, InitializationListener initializationListener, ArrayList arrayList);

    void loadBanner(AdRequestParcel adRequestParcel, zzr zzrVar, zzm zzmVar, String str, String str2, AdCallbackParcel adCallbackParcel);

    /**
     * Has exactly the same parameter list as loadBanner, so an implementation tells the two calls
     * apart only by which method is invoked.
     */
    void loadBannerAd(AdRequestParcel adRequestParcel, zzr zzrVar, zzm zzmVar, String str, String str2, AdCallbackParcel adCallbackParcel);

    void loadInterstitial(AdRequestParcel adRequestParcel, zzm zzmVar, String str, AdCallbackParcel adCallbackParcel);

    /**
     * Same parameter list as loadInterstitial; the two differ only by method.
     */
    void loadInterstitialAd(AdRequestParcel adRequestParcel, zzm zzmVar, String str, AdCallbackParcel adCallbackParcel);

    void showInterstitial();

    void destroy();

    boolean isInitialized();

    void pause();

    void resume();

    void showVideo();

    boolean isReady();

    AdapterInitState getInitState();

    void initializeNativeAds(AdRequestParcel adRequestParcel, RewardListener rewardListener, List list);

    AdRequestParcel getWrappedContext();

    zzbxe getNativeAdOptions();

    /**
     * Returns the same type as getNativeAdOptions, with no parameters to tell the two apart.
     */
    zzbxe getNativeOptions();

    void loadAppOpenAd(AdRequestParcel adRequestParcel, zzm zzmVar, String str, AdCallbackParcel adCallbackParcel);

    void loadNativeAd(AdRequestParcel adRequestParcel, zzm zzmVar, RewardListener rewardListener, String str);

    /**
     * Unlike loadNativeAd, this variant takes a second string, an AdCallbackParcel, a zzblh and a
     * raw ArrayList instead of a RewardListener.
     */
    void loadNativeAdWithOptions(AdRequestParcel adRequestParcel, zzm zzmVar, String str, String str2, AdCallbackParcel adCallbackParcel, zzblh zzblhVar, ArrayList arrayList);

    void setAdString(zzm zzmVar, String str);

    void setImmersiveMode(boolean z);

    void loadRewarded(AdRequestParcel adRequestParcel, zzm zzmVar, String str, String str2, AdCallbackParcel adCallbackParcel);

    void onContextChanged(AdRequestParcel adRequestParcel);

    void showRewardedAd(AdRequestParcel adRequestParcel);

    void showAppOpenAd(AdRequestParcel adRequestParcel);

    void showInterstitialAd(AdRequestParcel adRequestParcel);

    NativeAdMapper getNativeAdMapper();

    UnifiedNativeAdMapper getUnifiedNativeAdMapper();
}
