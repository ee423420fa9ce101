/*
 * Two static helpers for screens drawn behind the system bars: one sets the bar icon appearance on
 * the window, and the other keeps a view's content clear of the bars by padding it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

// Edge-to-edge screens: the root view is padded by the system bars.
public final class EdgeToEdgeHelper {
    // The app's theme is always light, so the system bars keep dark icons.
    public static void configure(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(true);
    }

    /**
     * A null view is ignored, so callers can pass a lookup result directly.
     */
    public static void applyInsets(View view) {
        if (view == null) return;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Overwrites all four paddings on every inset pass, so padding set in the layout is
            // lost.
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            // Returning the insets unconsumed lets child views still receive them.
            return insets;
        });
    }
}
