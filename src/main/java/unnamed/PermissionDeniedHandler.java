/*
 * Reacts to a denial by showing the storage permission dialog, passing a settings opener as its
 * follow-up callback.
 */
package unnamed;

import android.content.Context;

// Storage permission denied: explains why it is needed and offers the app's settings.
public final class PermissionDeniedHandler implements PermissionCallback {
    public final Context context;

    public PermissionDeniedHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onPermissionResult() {
        ImageSaveHelper.showStoragePermissionDialog(context, new PermissionBlockedHandler(context));
    }
}
