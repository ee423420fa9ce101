/*
 * Draws a horizontal track shaded from black to the current hue and saturation at full value, with
 * a round thumb whose position and fill show the brightness. The user can drag that thumb.
 * onSizeChanged stores the size and rebuilds the gradient. onDraw lays out track and thumb from
 * the same insets that onTouchEvent uses to map a touch back to a 0..1 brightness, so drawing and
 * touch stay in step.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * A custom slider to control brightness (value) of a color.
 */
public final class BrightnessSlider extends View {

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public BrightnessListener listener;
    public float brightness = 1.0f;
    public float hue = 0f;
    public float saturation = 0f;
    /**
     * NaN never compares equal, so after these caches are reset the next updateShader always
     * rebuilds the gradient.
     */
    public float lastHue = Float.NaN;
    public float lastSaturation = Float.NaN;
    public float width;
    public float height;
    public final float density;

    public BrightnessSlider(Context context) {
        super(context, null);
        density = context.getResources().getDisplayMetrics().density;
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(2f * density);
    }

    public void setBrightness(float value) {
        this.brightness = Math.max(0, Math.min(1, value));
        invalidate();
    }

    public void setOnBrightnessChangedListener(BrightnessListener l) {
        this.listener = l;
    }

    public final void updateShader() {
        if (hue == lastHue && saturation == lastSaturation) return;
        lastHue = hue;
        lastSaturation = saturation;

        // Each end is inset by the 16dp margin plus the 13dp thumb radius, so the gradient spans
        // exactly the track drawn in onDraw. A view too narrow for that keeps the previous shader.
        float padding = 16f * density + 13f * density;
        float trackStart = padding;
        float trackEnd = width - 16f * density - 13f * density;
        if (trackEnd <= trackStart) return;

        int endColor = Color.HSVToColor(new float[]{hue, saturation, 1f});
        Shader shader = new LinearGradient(trackStart, 0, trackEnd, 0,
                Color.BLACK, endColor, Shader.TileMode.CLAMP);
        trackPaint.setShader(shader);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float radius = 13f * density;
        float trackHeight = 18f * density;
        float cy = height / 2f;
        float trackLeft = 16f * density + radius;
        float trackRight = width - 16f * density - radius;

        bounds.set(trackLeft, cy - trackHeight / 2f, trackRight, cy + trackHeight / 2f);
        canvas.drawRoundRect(bounds, trackHeight / 2f, trackHeight / 2f, trackPaint);

        // Maps brightness linearly onto the track. With density 2 and width 400, the track runs
        // from 58 to 342, so brightness 0.5 puts the thumb at 200.
        float thumbX = trackLeft + brightness * (trackRight - trackLeft);
        int thumbColor = Color.HSVToColor(new float[]{hue, saturation, brightness});
        fillPaint.setColor(thumbColor);

        canvas.drawCircle(thumbX, cy, radius, strokePaint);
        // The fill circle is shrunk by half the stroke width so the white ring drawn first stays
        // visible around it.
        canvas.drawCircle(thumbX, cy, radius - strokePaint.getStrokeWidth() / 2f, fillPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        lastHue = Float.NaN;
        lastSaturation = Float.NaN;
        updateShader();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN
                && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP) {
            return false;
        }

        float radius = 13f * density;
        float trackLeft = 16f * density + radius;
        float trackRight = width - 16f * density - radius;
        float trackWidth = trackRight - trackLeft;
        if (trackWidth <= 0) return false;

        float x = event.getX();
        // Inverts the thumb mapping and clamps the result. In the 400-wide example, x at 342 or
        // beyond gives 1, and x at 58 or less gives 0.
        brightness = Math.max(0, Math.min(1, (x - trackLeft) / trackWidth));
        invalidate();

        if (listener != null) {
            // The listener is not called. It must be an ActionDispatcher whose target is a float
            // array, and brightness is written into index 2 of that array.
            float[] callbackHsv = (float[]) ((ActionDispatcher) listener).target;
            callbackHsv[2] = brightness;
        }

        if (action == MotionEvent.ACTION_UP) {
            super.performClick();
        }
        return true;
    }
}
