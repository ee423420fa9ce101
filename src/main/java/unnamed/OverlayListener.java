/*
 * Turns overlay callbacks into events dispatched on its owning SubscriptionSet. zzdT and zzdU
 * dispatch the closed event only while the finished flag is unset and then set it, so later close
 * calls dispatch nothing. zzdU also records that a dismissal happened. zzh dispatches the overlay
 * event on every call, and the remaining callbacks do nothing.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzr;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OverlayListener implements zzr {
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final SubscriptionSet owner;
    public final AtomicBoolean dismissed;

    public OverlayListener(SubscriptionSet subscriptionSet) {
        this.dismissed = new AtomicBoolean(false);
        this.owner = subscriptionSet;
    }

    public final void zzdT() {
        if (!this.finished.get()) {
            this.finished.set(true);
            this.owner.dispatch(ErrorMapper.CLOSED_EVENT);
        }
    }

    /**
     * The dismissed flag is set even when the closed event has already been sent.
     */
    public final void zzdU(int i) {
        this.dismissed.set(true);
        if (!this.finished.get()) {
            this.finished.set(true);
            this.owner.dispatch(ErrorMapper.CLOSED_EVENT);
        }
    }

    public final void zzdo() {
    }

    public final void zzdp() {
    }

    public final void zzdq() {
    }

    public final void zzh() {
        this.owner.dispatch(ErrorMapper.OVERLAY_EVENT);
    }

    public final void zzdv() {
    }

    public final void zzdw() {
    }

    public final void zzdx() {
    }

    public final void zzdy() {
    }

    public final void zzdz() {
    }
}
