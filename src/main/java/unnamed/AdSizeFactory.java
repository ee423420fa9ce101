/*
 * Builds AdSize values whose width is the current screen width in dp. The width is taken from the
 * application context once MyApplication has set it, and from system resources before that.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

import java.lang.ref.WeakReference;

// Banner sizes that span the screen's width.
public final class AdSizeFactory {
    // The application context, set by MyApplication.
    public static WeakReference<Context> contextRef;

    // A banner of the given height in dp.
    public static AdSize fromHeight(int heightDp) {
        return new AdSize(screenWidthDp(), heightDp);
    }

    // An inline banner up to the given height in dp; until an ad fills it, it keeps that height.
    public static AdSize largeBannerSize(int maxHeightDp) {
        return fromHeight(maxHeightDp);
    }

    // An anchored banner: 50 dp high, 90 dp on screens at least 728 dp wide.
    public static AdSize bannerSize() {
        int widthDp = screenWidthDp();
        // For example, an 800 dp wide screen gets 800x90 and a 411 dp phone gets 411x50.
        return new AdSize(widthDp, widthDp >= 728 ? 90 : 50);
    }

    static int screenWidthDp() {
        Context context = contextRef != null ? contextRef.get() : null;
        DisplayMetrics metrics = (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
        // Pixels divided by density gives dp, cut to a whole number, e.g. 1080 px at density 2.625
        // gives 411.
        return (int) (metrics.widthPixels / metrics.density);
    }
}
