package unnamed;

/**
 * Listener of ColorWheelView; the wheel hands hue and saturation to its ColorPickerBinding.
 */
public interface OnColorChangedListener {
}
