/*
 * Pairs a string key with a byte array and compares by value. equals requires the exact same
 * class, equal keys and equal array contents, and hashCode mixes both.
 */
package unnamed;

import java.util.Arrays;

public final class KeyedBytes extends KeyedEntry {
    public final byte[] bytes;

    public KeyedBytes(String key, byte[] bytes) {
        super(key);
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || KeyedBytes.class != obj.getClass()) {
            return false;
        }
        KeyedBytes other = (KeyedBytes) obj;
        if (!this.key.equals(other.key) || !Arrays.equals(this.bytes, other.bytes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a key hash of 1 with null bytes gives (1+527)*31+0 = 16368.
        return ((this.key.hashCode() + 527) * 31) + Arrays.hashCode(this.bytes);
    }
}
