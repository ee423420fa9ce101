/*
 * Wraps a MediaTimeline and adjusts the periods it returns: getPeriod delegates, then looks up the
 * period's window in a reused TimelineWindow; for a dynamic window the period is set again from
 * the caller's period fields with a final true flag, otherwise it is marked as a placeholder.
 */
package unnamed;

public final class PeriodTimeline extends WrappingTimeline {
    public final TimelineWindow window = new TimelineWindow();

    public PeriodTimeline(MaskingSource outer, MediaTimeline source) {
        super(source);
    }

    @Override
    public final TimelinePeriod getPeriod(int windowIndex, TimelinePeriod period, boolean setIds) {
        MediaTimeline timeline = this.timeline;
        TimelinePeriod period2 = timeline.getPeriod(windowIndex, period, setIds);
        if (timeline.getWindow(period2.windowIndex, this.window, 0L).isDynamic()) {
            Object obj = period.id;
            AdPlaybackInfo empty = AdPlaybackInfo.EMPTY;
            period2.set(obj, period.uid, period.windowIndex, period.durationUs, true);
            return period2;
        }
        period2.isPlaceholder = true;
        return period2;
    }
}
