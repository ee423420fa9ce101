/*
 * Pool of reusable byte segments, spread over hash buckets chosen from the current thread id and
 * capped at 65536 bytes per bucket. Each bucket is an AtomicReference holding a linked stack, and
 * the head's limit stores the number of bytes pooled in that bucket. recycle and take both swap
 * EMPTY_SEGMENT into the bucket as a lock marker and write a real value back when done. A thread
 * that finds the marker does not wait: it drops the segment or allocates a new one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {

    public static final Segment EMPTY_SEGMENT;
    public static final int bucketCount;
    public static final AtomicReference[] hashBuckets;

    static {
        Segment seg = new Segment(new byte[0], 0, 0, false);
        EMPTY_SEGMENT = seg;
        // Gives the largest power of two not above 2·cores−1; for example, 4 cores give 7 and then
        // 4, and 1 core gives 1. A power of two lets the thread id be masked instead of divided.
        int bucketCount2 = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        bucketCount = bucketCount2;
        AtomicReference[] buckets = new AtomicReference[bucketCount2];
        for (int i = 0; i < bucketCount2; i++) {
            buckets[i] = new AtomicReference();
        }
        hashBuckets = buckets;
    }

    public static final void recycle(Segment segment) {
        segment.getClass();
        // A segment still linked into a buffer is reported through Requirements.fail and is not
        // pooled.
        if (segment.next != null || segment.prev != null) {
            Requirements.fail("Failed requirement.");
            return;
        }
        // Shared segments are not pooled, since their bytes may still be read elsewhere.
        if (segment.shared) {
            return;
        }
        int currentId = (int) (Thread.currentThread().getId() & (bucketCount - 1));
        AtomicReference bucket = hashBuckets[currentId];
        Segment empty = EMPTY_SEGMENT;
        Segment oldSegment = (Segment) bucket.getAndSet(empty);
        // If the marker was already there, another thread owns the bucket, so this segment is
        // dropped and the bucket is left alone.
        if (oldSegment != empty) {
            int byteCount = oldSegment != null ? oldSegment.limit : 0;
            // A full bucket is restored unchanged and the new segment is not kept.
            if (byteCount >= 65536) {
                bucket.set(oldSegment);
                return;
            } else {
                segment.next = oldSegment;
                segment.pos = 0;
                // The new head records the running total: a bucket holding 57344 bytes becomes
                // 65536, and the next recycle then drops its segment.
                segment.limit = byteCount + 8192;
                bucket.set(segment);
                return;
            }
        }
    }

    public static final Segment take() {
        int id = (int) (Thread.currentThread().getId() & (bucketCount - 1));
        AtomicReference bucket = hashBuckets[id];
        Segment empty = EMPTY_SEGMENT;
        Segment result = (Segment) bucket.getAndSet(empty);
        // The bucket is held by another thread, so a new segment is allocated without waiting.
        if (result == empty) {
            return new Segment();
        }
        if (result == null) {
            // An empty bucket must get its null back, replacing the lock marker.
            bucket.set(null);
            return new Segment();
        }
        // Pops the head and resets its limit, which held the pool's byte count, so the caller gets
        // an empty segment.
        bucket.set(result.next);
        result.next = null;
        result.limit = 0;
        return result;
    }

}
