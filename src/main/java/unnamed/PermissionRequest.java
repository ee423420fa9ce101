/*
 * Callers add permissions and fill the three callback lists, then call request; the user's answer
 * decides which list runs.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

// Asks for runtime permissions through a headless PermissionFragment and runs the callbacks that
// match the answer.
public final class PermissionRequest {
    public final FragmentActivity activity;
    public final ArrayList<String> permissions = new ArrayList<>();
    public final ArrayList<PermissionCallback> grantedCallbacks = new ArrayList<>();
    public final ArrayList<PermissionCallback> deniedCallbacks = new ArrayList<>();
    public final ArrayList<PermissionCallback> blockedCallbacks = new ArrayList<>();

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public final void request() {
        // One missing permission is enough to ask, and all of them go to the fragment, granted
        // ones included.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                activity.runOnUiThread(new ActionRunner(12, activity, new PermissionFragment(this)));
                return;
            }
        }
        // When everything is already granted, or the permission list is empty, the granted
        // callbacks run at once on the calling thread.
        run(grantedCallbacks);
    }

    /**
     * Runs the callbacks in the order they were added.
     */
    public static void run(ArrayList<PermissionCallback> callbacks) {
        for (PermissionCallback callback : callbacks) {
            callback.onPermissionResult();
        }
    }
}
