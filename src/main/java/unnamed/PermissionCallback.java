/*
 * Single no-argument callback type held by the three result lists of PermissionRequest.
 */
package unnamed;

// What a PermissionRequest runs once the user has answered (granted, denied or blocked).
public interface PermissionCallback {
    void onPermissionResult();
}
