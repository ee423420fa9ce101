/*
 * Immutable value pair with no behaviour; both strings are set once and never checked.
 */
package unnamed;

/**
 * One font of the font dialog: its sample line and its asset path.
 */
public final class FontEntry {
    public final String sampleText;
    public final String assetPath;

    public FontEntry(String sampleText, String assetPath) {
        this.sampleText = sampleText;
        this.assetPath = assetPath;
    }
}
