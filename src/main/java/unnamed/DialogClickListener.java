/*
 * Handles the three buttons of the rate dialog and records the answer in the shared preferences
 * behind PrefsProvider. Each click writes one preference, applies it, and then reports the clicked
 * button to the optional callback. "Later" stores a timestamp, while "rate" and "no" switch the
 * dialog off for good, with "rate" also opening the store listing first.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Date;

/** Buttons of the rate dialog: 0 rate, 1 later, 2 no. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final RateCallback callback;
    public final int kind;

    /** Rate: opens this app's page in the store. */
    public DialogClickListener(RateDialogParams params, Activity activity, RateCallback callback) {
        this(activity, callback, 0);
    }

    public DialogClickListener(Activity activity, RateCallback callback, int kind) {
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = PrefsProvider.getInstance(activity).prefs.edit();
        // The value stored is the click time in epoch milliseconds.
        if (kind == 1) {
            // Later: the dialog waits remindInterval days from now.
            editor.putLong("android_rate_remind_interval", new Date().getTime());
        } else {
            if (kind == 0) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            }
            // Rate or no: never asked again.
            editor.putBoolean("android_rate_is_agree_show_dialog", false);
        }
        // apply writes to disk asynchronously, so the callback below may run before the change is
        // on disk, though reads through the same preferences already see it.
        editor.apply();
        // which is the dialog's own button constant, not kind.
        if (callback != null) callback.onClickButton(which);
    }
}
