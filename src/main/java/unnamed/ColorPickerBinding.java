/*
 * Holds the picker's hsv array and its brightness slider for the wheel's colour-change callback;
 * both are kept by reference.
 */
package unnamed;

/**
 * Ties the colour wheel to the picker's hsv and to the brightness slider.
 */
public final class ColorPickerBinding implements OnColorChangedListener {
    public final float[] hsv;
    public final BrightnessSlider slider;

    public ColorPickerBinding(float[] hsv, BrightnessSlider slider) {
        this.hsv = hsv;
        this.slider = slider;
    }
}
