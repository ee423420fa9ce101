/*
 * When run, sends a position event for the stored window index and position to the player's
 * analytics collector, building the event from the queue's current period id.
 */
package unnamed;

public final class ReportEventRunnable implements Runnable {
    public final EventOwner owner;
    public final int windowIndex;
    public final long positionMs;

    public ReportEventRunnable(final int windowIndex, final long positionMs, final EventOwner owner) {
        this.owner = owner;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    @Override
    public final void run() {
        final EventOwner owner = this.owner;
        // getClass makes a null owner fail here with a NullPointerException.
        owner.getClass();
        final String tag = PlayerLog.TAG;
        final EventReporter reporter = owner.holder.player.analyticsCollector;
        final MediaEvent event = reporter.event((MediaPeriodId) reporter.queue.currentPeriodId);
        // The event type 1018 is sent together with the window index and the position.
        reporter.sendEvent(event, 1018, new PositionEvent(event, this.windowIndex, this.positionMs));
    }
}
