/*
 * Dismisses its dialog whichever button is pressed, and no colour is written. The current
 * background or text colour therefore stays.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The colour pickers' cancel (18 background, 19 text): closes the dialog and keeps the colour.
 */
public final class SimpleAction implements DialogInterface.OnClickListener {
    public final int kind;

    public SimpleAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
