/*
 * Keeps an atomic long that is seeded once from the config's counter at construction and changes
 * only through setValue.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class TimestampTracker {
    public final AtomicLong value = new AtomicLong();

    public TimestampTracker(ConfigHolder configHolder) {
        this.value.set(((CounterState) configHolder.reference.value).counter.get());
    }

    public final void setValue(long j) {
        this.value.set(j);
    }
}
