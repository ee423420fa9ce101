package unnamed;

/**
 * Listener of BrightnessSlider; the slider writes the brightness into its ActionDispatcher's hsv.
 */
public interface BrightnessListener {
}
