/*
 * Dialog button handler that only closes its dialog, whatever the button or kind.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The editor dialogs' "Cancelar": closes the dialog; kind tells which dialog it serves.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissing is the whole action; nothing is saved or reported.
        dialog.dismiss();
    }
}
