/*
 * Builds a colour picker in code. The starting colour is split into hsv, the wheel and slider are
 * seeded from it, and both write their changes into the same hsv array through their listeners.
 * The dialog is itself the positive button's listener and converts hsv back to a colour when it is
 * pressed. Set title, initialColor, positiveText and positiveListener before show.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A colour wheel (hue, saturation) over a brightness slider; the positive button hands the chosen
 * colour (an Integer) to positiveListener.
 */
public final class ColorPickerDialog implements DialogInterface.OnClickListener {
    public final Context context;
    public final float[] hsv = new float[3];
    public String title;
    public int initialColor;
    public String positiveText;
    public ActivityResultCallback positiveListener;
    public DialogInterface.OnClickListener cancelListener;

    public ColorPickerDialog(Context context) {
        this.context = context;
    }

    public void show() {
        // Each show restarts from initialColor, discarding edits from a previous session.
        Color.colorToHSV(this.initialColor, this.hsv);
        float density = this.context.getResources().getDisplayMetrics().density;
        ColorWheelView wheel = new ColorWheelView(this.context);
        wheel.hue = this.hsv[0];
        wheel.saturation = this.hsv[1];
        BrightnessSlider slider = new BrightnessSlider(this.context);
        slider.hue = this.hsv[0];
        slider.saturation = this.hsv[1];
        slider.setBrightness(this.hsv[2]);
        wheel.setOnColorChangedListener(new ColorPickerBinding(this.hsv, slider));
        slider.setOnBrightnessChangedListener(new ActionDispatcher(this.hsv, 8));

        LinearLayout layout = new LinearLayout(this.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Sizes are in dp, e.g. 16 dp at density 3 is 48 px; the bottom padding is left at 0 above
        // the buttons.
        int padding = (int) (16 * density);
        layout.setPadding(padding, padding, padding, 0);
        layout.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (260 * density)));
        layout.addView(slider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (56 * density)));
        new MaterialAlertDialogBuilder(this.context).setTitle(this.title).setView(layout)
                .setPositiveButton(this.positiveText, this).setNegativeButton("Cancelar", this.cancelListener).show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The colour is rebuilt from the current hsv at click time, and HSVToColor returns it
        // fully opaque.
        this.positiveListener.onActivityResult(Color.HSVToColor(this.hsv));
    }
}
