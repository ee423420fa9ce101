/*
 * Immutable pair of resource ids, set once in the constructor and never validated.
 */
package unnamed;

/**
 * One background of the background dialog: its thumbnail and its full image.
 */
public final class FundoEntry {
    public final int thumbResId;
    public final int fullResId;

    public FundoEntry(int thumbResId, int fullResId) {
        this.thumbResId = thumbResId;
        this.fullResId = fullResId;
    }
}
