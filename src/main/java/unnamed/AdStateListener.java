/*
 * Reacts only to count events. When the owning config has counting enabled, it raises the
 * tracker's shared stats counter while holding the tracker lock and then the stats lock. Every
 * other lifecycle event is ignored.
 */
package unnamed;

public final class AdStateListener implements AdEventListener {

    public final AdConfig owner;
    public final AdTracker tracker;

    public AdStateListener(AdConfig adConfig, AdTracker adTracker) {
        this.owner = adConfig;
        this.tracker = adTracker;
    }

    @Override
    public void onCount() {
        if (owner.countEnabled) {
            AdTracker adTracker = this.tracker;
            // Locks are taken in a fixed order here, tracker first and then stats.
            synchronized (adTracker.lock) {
                TrackerStats trackerStats = adTracker.stats;
                synchronized (trackerStats.lock) {
                    trackerStats.count++;
                }
            }
        }
    }

    @Override
    public void onError(AdSender adSender, String str, String str2) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }
}
