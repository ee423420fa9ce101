package unnamed;

import android.media.Spatializer;

/**
 * Forwards spatializer state changes to one Runnable.
 */
public final class SpatializerListener implements Spatializer.OnSpatializerStateChangedListener {
    public final Runnable callback;

    public SpatializerListener(SpatializerOwner spatializerOwner, Runnable runnable) {
        // The owner argument is not kept; only the callback is stored.
        this.callback = runnable;
    }

    /**
     * Both availability and enabled changes run the same callback, ignoring the new boolean.
     */
    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean z) {
        this.callback.run();
    }

    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean z) {
        this.callback.run();
    }
}
