/*
 * Collects ints in a growable array. build() copies exactly size values into a new IntArrayDeque
 * and leaves the builder's own array unchanged.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends PrimitiveArrayBuilder {

    public int[] values;

    public int size;

    @Override
    public final Object build() {
        int[] current = this.values;
        int count = this.size;
        int[] copy = Arrays.copyOf(current, count);
        return new IntArrayDeque(copy);
    }

    @Override
    public final void ensureCapacity(int capacity) {
        int[] current = this.values;
        if (current.length < capacity) {
            // Grows to the larger of the request and double the length: length 8 with request 9
            // gives 16, and with request 20 gives 20.
            int length = current.length * 2;
            if (capacity < length) {
                capacity = length;
            }
            int[] copy = Arrays.copyOf(current, capacity);
            this.values = copy;
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
