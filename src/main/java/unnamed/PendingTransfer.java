/*
 * Holds the state of one pending transfer: its owner, listener, name and tag, a linked list of
 * pending items, a lock object, and timing, byte and sequence counters. The start and end times
 * and both sequence numbers start at -1, while the byte count starts at zero.
 */
package unnamed;

import java.util.LinkedList;

public final class PendingTransfer {
    public long bytesSent;
    public long endTimeMs;
    public long firstSequence;
    public long lastSequence;
    public final AdTracker listener;
    public final Object lock;
    public final String name;
    public final Owner owner;
    public final LinkedList pendingItems;
    public final String tag;
    public long startTimeMs;

    public PendingTransfer(Owner owner, AdTracker listener, String name, String tag) {
        super();
        this.lock = new Object();
        this.startTimeMs = -1L;
        this.endTimeMs = -1L;
        this.bytesSent = 0L;
        this.firstSequence = -1L;
        this.lastSequence = -1L;
        this.owner = owner;
        this.listener = listener;
        this.name = name;
        this.tag = tag;
        this.pendingItems = new LinkedList();
    }
}
