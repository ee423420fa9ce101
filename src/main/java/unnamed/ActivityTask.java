/*
 * Runnable for MainActivity's deferred setup, chosen by kind. Kind 0 puts a fresh banner AdView
 * into adViewContainer and starts its load; any other kind registers the app's notification
 * channel.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import elementare.frases.R;
import elementare.frases.presentation.main.MainActivity;

// MainActivity's deferred work: 0 builds the banner, 1 creates the notification channel.
public final class ActivityTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ActivityTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // Skips when there is no container or the activity is closing, since the banner could
            // never be shown.
            if (activity.adViewContainer == null || activity.isFinishing()) return;
            AdView adView = new AdView(activity);
            activity.adView = adView;
            adView.setAdUnitId(activity.getString(R.string.admob_banner_grande));
            // Clearing the container first means a repeated run leaves only the new banner.
            activity.adViewContainer.removeAllViews();
            activity.adViewContainer.addView(adView);
            // The size comes from activity.adSize and must be set before loadAd.
            adView.setAdSize(activity.adSize);
            adView.loadAd(new AdRequest.Builder().build());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = activity.getSystemService(NotificationManager.class);
            // The channel id is the package name and its label the app name; creating an existing
            // id again only updates it, so repeated runs leave one channel.
            manager.createNotificationChannel(new NotificationChannel(activity.getPackageName(),
                    activity.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
