// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (app-open and interstitial
// ads). The stand-in never has such an ad, so nothing calls these.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
