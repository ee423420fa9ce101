/*
 * Draws an HSV color wheel from a bitmap rendered on a single background thread, with a selector
 * whose angle is the hue and whose distance from the center is the saturation. A size change
 * recomputes the center and radius and queues a new render only when the bitmap size changes. A
 * touch updates hue and saturation, moves the selector, redraws, and writes the values straight
 * into the brightness slider when a listener is set. Detaching shuts the executor down and
 * recycles the bitmap, and drawing skips a missing or recycled bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ColorWheelView extends View {
    public final RectF bounds;
    public OnColorChangedListener colorListener;
    /**
     * Volatile so the UI thread and the executor thread see each other's updates to the bitmap.
     */
    public volatile Bitmap bitmap;
    public float centerX;
    public float centerY;
    /**
     * Volatile so work on the executor thread can see that the view was detached.
     */
    public volatile boolean detached;
    public final float density;
    public final Paint hueFillPaint;
    /**
     * Hue is in degrees from 0 up to 360, as set by onTouchEvent.
     */
    public float hue;
    /**
     * Starts at -1 so the first size change always queues a render.
     */
    public int lastSize;
    public float radius;
    /**
     * Saturation ranges from 0 at the center to 1 at the rim.
     */
    public float saturation;
    public float selectorX;
    public float selectorY;
    public final ExecutorService executor;
    public final Paint bitmapPaint;
    public final Paint selectorPaint;

    public ColorWheelView(final Context context) {
        super(context, null);
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.hueFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.executor = Executors.newSingleThreadExecutor();
        this.bounds = new RectF();
        this.detached = false;
        this.hue = 0.0f;
        this.saturation = 0.0f;
        this.lastSize = -1;
        this.density = context.getResources().getDisplayMetrics().density;
        this.hueFillPaint.setStyle(Paint.Style.FILL);
        this.selectorPaint.setStyle(Paint.Style.STROKE);
        this.selectorPaint.setColor(Color.WHITE);
        this.selectorPaint.setStrokeWidth(this.density * 2.5f);
    }

    public final void updateSelectorPosition() {
        // Polar to screen coordinates: hue 90 and saturation 0.5 with radius 100 put the selector
        // 50 px below the center, because screen y grows downward.
        final double toRadians = Math.toRadians(this.hue);
        this.selectorX = this.centerX + this.saturation * this.radius * (float) Math.cos(toRadians);
        this.selectorY = this.centerY + this.saturation * this.radius * (float) Math.sin(toRadians);
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.detached = true;
        // shutdownNow keeps queued renders from starting; the bitmap is then recycled and dropped
        // so onDraw skips it.
        this.executor.shutdownNow();
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }


    @Override
    public final void onDraw(final Canvas canvas) {
        // Read once into a local because the volatile field can be cleared between the check and
        // the draw.
        final Bitmap bitmap = this.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            // The bitmap is stretched into a square 2 px larger than the wheel on each side.
            bounds.set(centerX - radius - 2.0f, centerY - radius - 2.0f, centerX + radius + 2.0f, centerY + radius + 2.0f);
            canvas.drawBitmap(bitmap, null, this.bounds, this.bitmapPaint);
        }
        final float strokeWidth = this.density * 2.5f;
        final float selectorRadius = this.density * 10.0f;

        // The white ring is one stroke width wider than the filled dot, so it shows as a border
        // around it.
        canvas.drawCircle(this.selectorX, this.selectorY, selectorRadius + strokeWidth, this.selectorPaint);
        // The dot shows the chosen hue and saturation at full value, whatever the slider's
        // brightness.
        final float[] array = {this.hue, this.saturation, 1.0f};
        this.hueFillPaint.setColor(Color.HSVToColor(array));
        canvas.drawCircle(this.selectorX, this.selectorY, selectorRadius, this.hueFillPaint);
    }


    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        final float halfWidth = w / 2.0f;
        this.centerX = halfWidth;
        final float halfHeight = h / 2.0f;
        this.centerY = halfHeight;
        // Leaves room for the 10 dp selector plus 4 px so the selector stays inside the view at
        // the rim; e.g. a 300 by 400 px view at density 2 gives 150 - 20 - 4 = 126.
        this.radius = Math.min(halfWidth, halfHeight) - this.density * 10.0f - 4.0f;
        // The bitmap edge is the diameter plus 20, capped at 300; radius 126 gives min(252 + 20,
        // 300) = 272.
        final int size = Math.min((int) (this.radius * 2.0f) + 20, 300);
        // Renders again only when the size changed or the bitmap is gone, so repeated layouts at
        // one size reuse the bitmap.
        if (size != this.lastSize || this.bitmap == null || this.bitmap.isRecycled()) {
            this.lastSize = size;
            this.executor.execute(new BitmapRenderTask(this, size, 0));
        }
        this.updateSelectorPosition();
    }


    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        // Other actions, such as cancel, are not consumed.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return false;
        }
        final float dx = motionEvent.getX() - this.centerX;
        final float dy = motionEvent.getY() - this.centerY;
        final float sqrt = (float) Math.sqrt(dy * dy + dx * dx);
        // A down or up outside the wheel goes to the default handler, but a move outside still
        // updates, so a drag can slide along the rim.
        if (!(sqrt <= this.radius) && action != MotionEvent.ACTION_MOVE) {
            return super.onTouchEvent(motionEvent);
        }
        // atan2 gives -180 to 180 degrees; adding 360 and taking the remainder maps it to 0 up to
        // 360, e.g. -90 becomes 270.
        this.hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360.0) % 360.0);
        // Clamped to 1 so a drag past the edge keeps full saturation.
        this.saturation = Math.min(sqrt / this.radius, 1.0f);
        this.updateSelectorPosition();
        this.invalidate();
        if (this.colorListener != null) {
            // The listener is cast to the binding and updated directly, writing hue and saturation
            // into its hsv array and its slider rather than calling a listener method.
            final ColorPickerBinding colorListener = (ColorPickerBinding)this.colorListener;
            final float[] array = colorListener.hsv;
            final BrightnessSlider brightnessSlider = colorListener.slider;
            array[0] = hue;
            array[1] = saturation;
            brightnessSlider.hue = hue;
            brightnessSlider.saturation = saturation;
            brightnessSlider.updateShader();
            brightnessSlider.invalidate();
        }
        if (action == MotionEvent.ACTION_UP) {
            // performClick on release lets click handling, including accessibility, follow the
            // touch.
            super.performClick();
        }
        return true;
    }

    public void setOnColorChangedListener(OnColorChangedListener colorListener) {
        this.colorListener = colorListener;
    }
}
