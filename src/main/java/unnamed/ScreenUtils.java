/*
 * Chooses a banner height in dp from the screen height in dp, using a few fixed steps.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    // Height in dp of a big banner: 250 or 200 when that fits in a quarter of the screen's
    // height, 150 otherwise.
    public static int bannerHeightDp(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // heightPixels / density converts the height to dp, and the cast and the division by 4
        // both truncate. A screen 891dp tall gives 891 / 4 = 222, which falls to 200.
        int quarterDp = (int) (metrics.heightPixels / metrics.density) / 4;
        if (quarterDp >= 250) return 250;
        if (quarterDp >= 200) return 200;
        return 150;
    }
}
