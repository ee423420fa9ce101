/*
 * Tracks one media period for a session: its window index, an ad period id if it has one, and a
 * window sequence number. resolveTimeline carries the window index across a timeline change by
 * matching period uids and reports whether the info is still valid. shouldReset compares an
 * incoming media event against this period and returns true when the event lies past it.
 */
package unnamed;

public final class MediaPeriodInfo {
    public MediaPeriodId periodId;
    public long bufferedPositionUs;
    public final String id;
    public final TimelineInfo timeline;
    public boolean isPrepared;
    public boolean hasNextPeriod;

    public int windowIndex;


    public MediaPeriodInfo(
            TimelineInfo timeline,
            String id,
            int windowIndex,
            MediaPeriodId periodId
    ) {
        this.timeline = timeline;
        this.id = id;
        this.windowIndex = windowIndex;
        // Holds the period's window sequence number, or -1 when no period id is given; shouldReset
        // treats -1 as unknown.
        this.bufferedPositionUs = periodId != null ? periodId.windowSequenceNumber : -1L;
        // Only ad period ids are kept; a content id leaves periodId null.
        if (periodId != null && periodId.isAd()) {
            this.periodId = periodId;
        }
    }


    public final boolean resolveTimeline(Timeline oldTimeline, Timeline newTimeline) {
        int newWindowIndex = this.windowIndex;
        // When the old window still exists, its periods are looked up by uid in the new timeline,
        // and the first match gives the new window index.
        if (newWindowIndex < oldTimeline.getWindowCount()) {
            TimelineWindow window = this.timeline.window;
            oldTimeline.getWindow(newWindowIndex, window, 0L);
            for (int i = window.firstPeriodIndex; i <= window.lastPeriodIndex; ++i) {
                // getIndexOfPeriod returns -1 when the uid is not in the new timeline.
                int j = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(i));
                if (j != -1) {
                    newWindowIndex = newTimeline.getPeriod(j, this.timeline.period, false).windowIndex;
                    this.windowIndex = newWindowIndex;
                    // Valid only if a window was found and, for an ad, the ad's period still
                    // exists in the new timeline.
                    return newWindowIndex != -1 && (periodId == null || newTimeline.getIndexOfPeriod(this.periodId.periodUid) != -1);
                }
            }
            // No period of the old window survived the change, so the info becomes invalid.
            newWindowIndex = -1;
        } else {
            // An index beyond the old timeline is kept only if the new timeline has room for it;
            // e.g. index 3 stays with a new count of 5 but becomes -1 with a count of 3.
            if (newWindowIndex >= newTimeline.getWindowCount()) {
                newWindowIndex = -1;
            }
        }
        this.windowIndex = newWindowIndex;
        return newWindowIndex != -1 && (this.periodId == null || newTimeline.getIndexOfPeriod(this.periodId.periodUid) != -1);
    }


    public final boolean shouldReset(MediaEvent mediaEvent) {
        MediaPeriodId mediaPeriodId = mediaEvent.mediaPeriodId;
        if (mediaPeriodId == null) {
            // An event without a period id is matched by window index alone, and a different
            // window returns true.
            if (this.windowIndex == mediaEvent.windowIndex) {
                return false;
            }
        } else {
            // With an unknown sequence number the info never resets.
            if (this.bufferedPositionUs == -1L) {
                return false;
            }
            // A later sequence number returns true at once; an equal or earlier one goes through
            // the ad comparison below.
            if (mediaPeriodId.windowSequenceNumber <= this.bufferedPositionUs) {
                MediaPeriodId periodId = this.periodId;
                if (periodId == null) {
                    return false;
                }
                Timeline timeline = mediaEvent.timeline;
                int indexOfPeriod = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
                int indexOfPeriod2 = timeline.getIndexOfPeriod(periodId.periodUid);
                final long windowSequenceNumber = periodId.windowSequenceNumber;
                final int adGroupIndex = periodId.adGroupIndex;
                // The event is at or before the stored ad when its sequence number or its period
                // index is lower, so no reset.
                if (mediaPeriodId.windowSequenceNumber < windowSequenceNumber || indexOfPeriod < indexOfPeriod2) {
                    return false;
                }
                // Within the same period, an ad event is compared by group and then by index, and
                // a content event by its next ad group; e.g. stored group 1, index 0 against an
                // event in group 1, index 2 gives true.
                if (indexOfPeriod <= indexOfPeriod2) {
                    if (mediaPeriodId.isAd()) {
                        if (mediaPeriodId.adGroupIndex <= adGroupIndex && (mediaPeriodId.adGroupIndex != adGroupIndex || mediaPeriodId.adIndexInAdGroup <= periodId.adIndexInAdGroup)) {
                            return false;
                        }
                    } else if (mediaPeriodId.nextAdGroupIndex != -1 && mediaPeriodId.nextAdGroupIndex <= adGroupIndex) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
