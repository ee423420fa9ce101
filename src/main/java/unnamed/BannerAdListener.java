/*
 * Ties the visibility of the categories fragment's ad container to the outcome of the banner load.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

// The categories banner: its container shows only while it holds an ad.
public final class BannerAdListener extends AdListener {
    public final CategsFragment fragment;

    public BannerAdListener(CategsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        // The container is checked for null on both paths, because the callback can arrive at any
        // time after the request.
        if (fragment.adContainer != null) fragment.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (fragment.adContainer != null) fragment.adContainer.setVisibility(View.GONE);
    }
}
