/*
 * Mutable style settings that TextImageRenderer.render reads field by field.
 */
package unnamed;

/**
 * The editor's style for one render. The background is the drawable backgroundRes when set, else
 * backgroundColor when set, else the picked image; factor is the background brightness (a higher
 * factor darkens less).
 */
public final class TextImageConfig {
    public String text;
    public int textSize;
    public int textColor;
    public int strokeColor;
    public float strokeWidth;
    public String fontPath;
    public int offsetX;
    public int offsetY;
    /**
     * For both background fields, 0 means unset. A backgroundColor of 0 (fully transparent)
     * therefore falls through to the picked image.
     */
    public int backgroundRes;
    public int backgroundColor;
    /**
     * The dark layer's alpha is 255 divided by factor, so factor must not be 0. The default of 2
     * gives round(127.5) = 128.
     */
    public float factor = 2.0f;
}
