/*
 * Dismisses the dialog whatever button is pressed. onClick behaves the same for every which and
 * action value.
 */
package unnamed;

import android.content.DialogInterface;

// Dialog button that only closes the dialog.
public final class SimpleDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public SimpleDialogListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
