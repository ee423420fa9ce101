/*
 * Static holder for the locale flag and a sample-size helper for decoding images.
 */
package unnamed;

// App-wide flags and image helpers.
public final class AppConfig {
    // Ads are on only for a Portuguese locale (set by MyApplication).
    public static boolean isPortuguese;

    // Smallest power of two that brings the longer side of a decoded image down to 1024 px or
    // less, e.g. 4000x3000 gives 4 (1000x750).
    public static int calculateSampleSize(int width, int height) {
        int longer = Math.max(width, height);
        int sampleSize = 1;
        // A longer side of 1024 or less gives 1; e.g. 2048 gives 2, because 2048/2 is 1024, which
        // is not above the limit.
        while (longer / sampleSize > 1024) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
