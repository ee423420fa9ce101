/*
 * Sends the share screen's loaded bitmap either to one app, chosen by package name, or to the
 * gallery. Actions 0 to 4 index PACKAGES; action 5 saves the image and reports the result on a
 * Snackbar kept on the activity.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import elementare.frases.R;
import elementare.frases.presentation.share.ShareActivity;

// The six buttons of the share screen: 0 WhatsApp, 1 Facebook, 2 Instagram, 3 Telegram,
// 4 any app, 5 download to the gallery.
public final class ShareClickListener implements View.OnClickListener {
    /**
     * Entry 4 is null, which passes no package for the any-app choice.
     */
    public static final String[] PACKAGES = {
            "com.whatsapp", "com.facebook.katana", "com.instagram.android", "org.telegram.messenger", null};

    public final ShareActivity activity;
    public final int action;

    public ShareClickListener(ShareActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 to 4 share the image, and every action from 5 up downloads it.
        if (action < 5) {
            ImageSaveHelper.shareBitmap(activity, activity.loadedBitmap, PACKAGES[action]);
            return;
        }
        // The Snackbar is made once per activity and stored there, so later downloads reuse it.
        if (activity.snackbar == null) {
            activity.snackbar = Snackbar.make(activity.findViewById(R.id.root_container), "", Snackbar.LENGTH_LONG);
        }
        ImageSaveHelper.saveImageWithFeedback(activity, activity.loadedBitmap, activity.snackbar);
    }
}
