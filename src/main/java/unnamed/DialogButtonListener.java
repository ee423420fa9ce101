/*
 * Click handler for an alert dialog button that always closes the dialog first and then, only when
 * built with action 1, calls its permission callback.
 */
package unnamed;

import android.content.DialogInterface;

// Dialog button that closes the dialog and, for action 1, runs the given callback.
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final PermissionCallback callback;
    public final int action;

    public DialogButtonListener(PermissionCallback callback, int action) {
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Any other action value makes the button a plain close.
        if (action == 1) {
            callback.onPermissionResult();
        }
    }
}
