/*
 * Async transform with two behaviours chosen by kind. Kind 0 takes a string and either hands it to
 * the owner's resolver or returns it unchanged. Any other kind takes a Throwable, queues an error
 * report on the owner's executor and completes with the stored tag.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.common.util.concurrent.ListenableFuture;

public final class ConditionalRouteFunction implements AsyncTransform {
    public final int kind;
    public final ParamResolver owner;
    public final String tag;

    public ConditionalRouteFunction(ParamResolver owner, String tag, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        int kind = this.kind;
        String tag = this.tag;
        ParamResolver owner = this.owner;
        switch (kind) {
            case 0:
                String value = (String) obj;
                RouteDefault routeDefault = RouteDefaults.DEFAULT;
                // Resolution runs only when the feature flag is on, an owner exists and the tag is
                // enabled. The owner check sits before isEnabledFor, so the tag check is skipped
                // when there is no owner.
                if (((Boolean) zzba.zzc().get(AdFlags.RESOLVE_PARAMS_ENABLED)).booleanValue() && owner != null && ParamResolver.isEnabledFor(tag)) {
                    return owner.resolve(value, zzay.zzh());
                }
                return AdSizeFactory.immediateFuture(value);
            // Falls back to the tag as the result, so the failure is reported without failing the
            // returned future.
            default:
                Throwable error = (Throwable) obj;
                ErrorReportTask task = new ErrorReportTask(owner, error, 1);
                ((TaskExecutor) owner.executor).execute(task);
                return AdSizeFactory.immediateFuture(tag);
        }
    }
}
