/*
 * Supplies lock-free access to two fields of FutureState. One is a set slot that is filled once;
 * the other is a counter that is decremented atomically and returns the new value. The updaters
 * need those fields to be volatile, and class initialisation fails if they are renamed.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicSetUpdater extends AppConfig {
    // the updaters look up the fields "t" and "u" of FutureState by name
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Set.class, "t");
    public static final AtomicIntegerFieldUpdater COUNT_UPDATER = AtomicIntegerFieldUpdater.newUpdater(FutureState.class, "u");

    @Override
    public final int decrementRemaining(FutureNode futureNode) {
        return COUNT_UPDATER.decrementAndGet(futureNode);
    }

    @Override
    public final void initSetIfAbsent(FutureNode futureNode, Set set) {
        // A failed compare-and-set means another thread already stored a set, so the loop ends and
        // keeps that set rather than replacing it.
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = STATE_UPDATER;
            if (atomicReferenceFieldUpdater.compareAndSet(futureNode, null, set)) {
                return;
            }
        } while (atomicReferenceFieldUpdater.get(futureNode) == null);
    }

    public AtomicSetUpdater() {
        super(0);
    }
}
