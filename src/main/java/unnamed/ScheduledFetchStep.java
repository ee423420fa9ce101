/*
 * One signal-fetch step with a fixed weight of 50. fetch() returns an empty result with code 6
 * when a flag marks the step as disabled, or when its experiment id is missing from the enabled
 * list. Otherwise it submits the fetch task on the executor and bounds it with a timeout on the
 * scheduler. Any Exception is routed to an IndexedCallback.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScheduledFetchStep implements SignalStep {
    public final FetchConfig config;
    public final boolean disabled;
    public final ListeningExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final int experimentId;

    public ScheduledFetchStep(FetchConfig config, boolean disabled, ListeningExecutor executor, ScheduledExecutorService scheduler, int experimentId) {
        this.config = config;
        this.disabled = disabled;
        this.executor = executor;
        this.scheduler = scheduler;
        this.experimentId = experimentId;
    }

    @Override
    public final ListenableFuture fetch() {
        // Being disabled skips the fetch only while the SKIP_IF_DISABLED flag is on.
        if (((Boolean) zzba.zzc().get(AdFlags.SKIP_IF_DISABLED)).booleanValue() && this.disabled) {
            return AdSizeFactory.immediateFuture(new SignalResult(null, 6));
        }
        // The flag is split on bare commas with no trimming: with "3,7", id 7 matches, but with
        // "3, 7" the entry " 7" does not.
        if (!Arrays.asList(((String) zzba.zzc().get(AdFlags.ENABLED_EXPERIMENT_IDS)).split(",")).contains(String.valueOf(this.experimentId))) {
            return AdSizeFactory.immediateFuture(new SignalResult(null, 6));
        }
        // The fetch runs on the executor, fails after TIMEOUT_MS milliseconds via the scheduler,
        // and any Exception, including the timeout, goes to the IndexedCallback, also on the
        // executor.
        return AdSizeFactory.catchingAsync(AdSizeFactory.withTimeout(AdSizeFactory.submitAsync(FetchSource.DEFAULT, FetchTask.DEFAULT, this.executor), ((Long) FetchTimeouts.TIMEOUT_MS.get()).longValue(), TimeUnit.MILLISECONDS, this.scheduler), Exception.class, new IndexedCallback(this, 6), this.executor);
    }

    @Override
    public final int getWeight() {
        return 50;
    }
}
