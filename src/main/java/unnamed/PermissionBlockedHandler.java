/*
 * Opens the system details screen for this app's package, where permissions can be switched on by
 * hand.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

// Storage permission blocked ("don't ask again"): only the app's settings page can grant it now.
public final class PermissionBlockedHandler implements PermissionCallback {
    public final Context context;

    public PermissionBlockedHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onPermissionResult() {
        // Any failure to start that screen is swallowed, so the user simply stays where they were.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
