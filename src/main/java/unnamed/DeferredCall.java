/*
 * Holds two flags and a CallbackWrapper so that SessionHandler.applyFlags can be called on the
 * wrapper's delegate later; the delegate must be a SessionHandler.
 */
package unnamed;

public final class DeferredCall implements Runnable {
    public final boolean enabled;
    public final boolean forced;
    public final CallbackWrapper target;

    public DeferredCall(CallbackWrapper callbackWrapper, boolean enabled, boolean forced) {
        this.target = callbackWrapper;
        this.enabled = enabled;
        this.forced = forced;
    }

    @Override
    public final void run() {
        ((SessionHandler) this.target.delegate).applyFlags(this.enabled, this.forced);
    }
}
