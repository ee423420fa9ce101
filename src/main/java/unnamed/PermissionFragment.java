/*
 * Adds no view and lives for one permission round. onCreate launches the system prompt, and the
 * result picks one of the request's three callback lists; the fragment then removes itself and
 * runs that list.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Map;

// Headless fragment that asks for the permissions of one PermissionRequest and removes itself.
public final class PermissionFragment extends Fragment implements ActivityResultCallback<Map<String, Boolean>> {
    public PermissionRequest request;
    /**
     * Registered as a field so it exists before the fragment is created, which
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<String[]> launcher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this);

    /**
     * Needed so the system can recreate the fragment; that path has no request and ends in remove.
     */
    public PermissionFragment() {
    }

    public PermissionFragment(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated after the process died: the request is gone.
        if (request == null) {
            remove();
            return;
        }
        launcher.launch(request.permissions.toArray(new String[0]));
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        PermissionRequest request = this.request;
        if (request == null) {
            return;
        }
        ArrayList<PermissionCallback> callbacks = request.grantedCallbacks;
        // A refused permission with a rationale picks denied and stops the loop; one without a
        // rationale sets blocked and the loop goes on. Example: if the first is refused without a
        // rationale and the second with one, the result is denied; if all are granted, it stays
        // granted.
        for (String permission : request.permissions) {
            if (!Boolean.TRUE.equals(result.get(permission))) {
                // Without a rationale to show, the system no longer asks ("don't ask again").
                if (shouldShowRequestPermissionRationale(permission)) {
                    callbacks = request.deniedCallbacks;
                    break;
                }
                callbacks = request.blockedCallbacks;
            }
        }
        // Removing first nulls the request, so a repeated result is ignored;
        // commitAllowingStateLoss avoids a throw once state has been saved.
        remove();
        PermissionRequest.run(callbacks);
    }

    private void remove() {
        this.request = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
