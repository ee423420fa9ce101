/*
 * CharSequence backed directly by a char array. It builds its String form once on the first
 * toString() and returns that same object afterwards.
 */
package unnamed;

public final class CharBufferString implements CharSequence {
    public char[] chars;
    /**
     * Never cleared, so changes to chars after the first toString() do not show in the returned
     * string.
     */
    public String cached;

    @Override
    public final char charAt(int i) {
        return this.chars[i];
    }

    @Override
    public final int length() {
        return this.chars.length;
    }

    @Override
    public final CharSequence subSequence(int i, int i2) {
        // Copies chars from index i up to i2, not including i2; for example (1, 4) yields 3
        // characters.
        return new String(this.chars, i, i2 - i);
    }

    @Override
    public final String toString() {
        String str = this.cached;
        if (str != null) {
            return str;
        }
        String str2 = new String(this.chars);
        this.cached = str2;
        return str2;
    }
}
