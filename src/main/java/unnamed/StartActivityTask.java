/*
 * One-shot task that starts an activity for result from a GoogleApiActivity.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class StartActivityTask extends TaskBase {
    public final GoogleApiActivity activity;
    public final Intent intent;

    public StartActivityTask(Intent intent, GoogleApiActivity googleApiActivity) {
        this.intent = intent;
        this.activity = googleApiActivity;
    }

    @Override // unnamed.TaskBase
    public final void launch() {
        Intent intent = this.intent;
        // A null intent makes launch do nothing; otherwise the result comes back with request code
        // 2.
        if (intent != null) {
            this.activity.startActivityForResult(intent, 2);
        }
    }
}
