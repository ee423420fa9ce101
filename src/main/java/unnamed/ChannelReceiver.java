/*
 * Receiving side of a segmented channel buffer: receive() reports whether a value is available,
 * keeps that value in state, or suspends the caller until the reserved cell is filled. Each
 * attempt reserves a ticket by atomically incrementing the channel's RECEIVERS counter, maps it to
 * a segment and a cell, and asks updateCellReceive what that cell yields. A failed cell makes it
 * retry with a fresh ticket; an empty one makes this object the cell's waiter through a
 * cancellable continuation. state moves between NO_RESULT, CLOSED and the last received value, and
 * continuation is set while a suspension is pending.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelReceiver implements ChannelWaiter {

    public final ChannelBuffer channel;
    /**
     * Non-null while this receiver is registered as a cell's waiter; cleared once a value or a
     * closure is handed to it.
     */
    public SuspendedContinuation continuation;
    /**
     * Holds NO_RESULT, CLOSED or the value taken from the last cell; any other value makes
     * receive() answer true without taking a new ticket.
     */
    public Object state;

    public ChannelReceiver(ChannelBuffer channel) {
        this.channel = channel;
        this.state = ChannelSymbols.NO_RESULT;
    }

    @Override
    public final void onCancellation(LinkedSegment segment, int index) {
        // Read into a local once so the null check and the call see the same continuation; with
        // none registered the call does nothing.
        SuspendedContinuation continuation = this.continuation;
        if (continuation != null) {
            continuation.onCancellation(segment, index);
        }
    }

    // Returns TRUE when a value was taken, FALSE when the channel is closed,
    // or the suspension result when the caller has to wait for a sender.
    public final Object receive(ContinuationHandle completion) {
        try {
            Object current = this.state;
            SymbolMarker noResult = ChannelSymbols.NO_RESULT;
            boolean hasNext = true;
            // A cached value answers true without touching the channel; only NO_RESULT or CLOSED
            // leads into the ticket loop.
            if (current == noResult || current == ChannelSymbols.CLOSED) {
                AtomicReferenceFieldUpdater segmentUpdater = ChannelBuffer.RECEIVE_SEGMENT;
                ChannelBuffer channel = this.channel;
                CellSegment segment = (CellSegment) segmentUpdater.get(channel);
                while (true) {
                    // Closure is checked before every ticket; with a close cause that cause is
                    // thrown, otherwise the answer is false and state records CLOSED.
                    if (channel.isClosed(ChannelBuffer.SENDERS_AND_CLOSE_STATUS.get(channel), true)) {
                        this.state = ChannelSymbols.CLOSED;
                        Throwable cause = channel.getCloseCause();
                        if (cause != null) {
                            int debugMode = DebugFlags.mode;
                            throw cause;
                        }
                        hasNext = false;
                        break;
                    }
                    long ticket = ChannelBuffer.RECEIVERS.getAndIncrement(channel);
                    long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                    // Tickets map to cells in fixed-size segments: were the size 32, ticket 70
                    // would land in segment 2, cell 6.
                    long segmentId = ticket / segmentSize;
                    int cellIndex = (int) (ticket % segmentSize);
                    CellSegment target;
                    if (segment.id != segmentId) {
                        target = channel.findSegment(segmentId, segment);
                        // A null segment abandons this ticket and starts over with a new one from
                        // the same starting segment.
                        if (target == null) {
                            continue;
                        }
                    } else {
                        target = segment;
                    }
                    Object result = channel.updateCellReceive(target, cellIndex, ticket, null);
                    SymbolMarker suspend = ChannelSymbols.SUSPEND;
                    if (result != suspend) {
                        SymbolMarker failed = ChannelSymbols.FAILED;
                        if (result == failed) {
                            // The failed cell is skipped; cleanPrev runs only when the senders
                            // count has already passed this ticket, and the next search starts
                            // from the segment just reached.
                            if (ticket < channel.getSendersCount()) {
                                target.cleanPrev();
                            }
                            segment = target;
                            continue;
                        }
                        if (result == ChannelSymbols.SUSPEND_NO_WAITER) {
                            // No value yet: register this receiver as waiter and suspend.
                            SuspendedContinuation suspended = ContinuationUtils.getOrCreateCancellable(CoroutineIntrinsics.intercepted(completion));
                            suspension: {
                                try {
                                    this.continuation = suspended;
                                    Object retried = channel.updateCellReceive(target, cellIndex, ticket, this);
                                    // SUSPEND means the waiter was registered; the segment and
                                    // cell go to the continuation's onCancellation and the caller
                                    // gets the suspension result.
                                    if (retried == suspend) {
                                        onCancellation(target, cellIndex);
                                    } else {
                                        if (retried == failed) {
                                            if (ticket < channel.getSendersCount()) {
                                                target.cleanPrev();
                                            }
                                            // The registered cell failed, so new tickets are taken
                                            // with this receiver as waiter until one registers,
                                            // yields a value or the channel is found closed.
                                            CellSegment retrySegment = (CellSegment) ChannelBuffer.RECEIVE_SEGMENT.get(channel);
                                            while (true) {
                                                if (channel.isClosed(ChannelBuffer.SENDERS_AND_CLOSE_STATUS.get(channel), true)) {
                                                    SuspendedContinuation pending = this.continuation;
                                                    this.continuation = null;
                                                    this.state = ChannelSymbols.CLOSED;
                                                    Throwable cause = channel.getCloseCause();
                                                    if (cause == null) {
                                                        // A closure found here resumes the pending
                                                        // continuation with false, or with a FailureResult
                                                        // wrapping the cause, and skips the resume with true
                                                        // below.
                                                        pending.resumeWith(Boolean.FALSE);
                                                        break suspension;
                                                    }
                                                    pending.resumeWith(new FailureResult(cause));
                                                    break suspension;
                                                }
                                                long retryTicket = ChannelBuffer.RECEIVERS.getAndIncrement(channel);
                                                long retrySegmentSize = ChannelSymbols.SEGMENT_SIZE;
                                                long retrySegmentId = retryTicket / retrySegmentSize;
                                                int retryCellIndex = (int) (retryTicket % retrySegmentSize);
                                                CellSegment retryTarget;
                                                if (retrySegment.id != retrySegmentId) {
                                                    retryTarget = channel.findSegment(retrySegmentId, retrySegment);
                                                    if (retryTarget == null) {
                                                        continue;
                                                    }
                                                } else {
                                                    retryTarget = retrySegment;
                                                }
                                                Object retryResult = channel.updateCellReceive(retryTarget, retryCellIndex, retryTicket, this);
                                                if (retryResult == ChannelSymbols.SUSPEND) {
                                                    onCancellation(retryTarget, retryCellIndex);
                                                    break suspension;
                                                }
                                                if (retryResult == ChannelSymbols.FAILED) {
                                                    if (retryTicket < channel.getSendersCount()) {
                                                        retryTarget.cleanPrev();
                                                    }
                                                    retrySegment = retryTarget;
                                                    continue;
                                                }
                                                if (retryResult == ChannelSymbols.SUSPEND_NO_WAITER) {
                                                    // With a waiter supplied, a cell must not answer
                                                    // that no waiter was given.
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                retryTarget.cleanPrev();
                                                this.state = retryResult;
                                                this.continuation = null;
                                                // Leaving the loop with a plain break, not break
                                                // suspension, reaches the resume with true below.
                                                break;
                                            }
                                        } else {
                                            target.cleanPrev();
                                            this.state = retried;
                                            this.continuation = null;
                                        }
                                        // Reached only after a value was stored in state, either
                                        // from the retried cell or from the loop above.
                                        suspended.resume(Boolean.TRUE, null);
                                    }
                                } catch (Throwable e) {
                                    // Any throwable during suspension releases the claimed
                                    // continuation before it propagates.
                                    suspended.releaseClaimed();
                                    throw e;
                                }
                            }
                            return suspended.getResult();
                        }
                        target.cleanPrev();
                        // Value taken without suspending: cached in state and reported as true.
                        this.state = result;
                        break;
                    }
                    // A plain SUSPEND is not an expected answer when no waiter is passed.
                    Preconditions.fail("unreachable");
                    return null;
                }
            }
            return hasNext;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including a checked close cause, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without a throws clause; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
