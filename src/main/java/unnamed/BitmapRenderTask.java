/*
 * Renders the colour-wheel bitmap pixel by pixel on a worker thread. It then hands the bitmap to
 * ColorWheelView and posts the redraw to the view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Kind 0 (the one used) draws the wheel's hue/saturation disc of size x size off the main thread,
 * then hands it to the wheel and has it redrawn (ClickDispatcher 6).
 */
public final class BitmapRenderTask implements Runnable {
    public final ColorWheelView view;
    public final int size;
    public final int kind;

    public BitmapRenderTask(ColorWheelView view, int size, int kind) {
        this.view = view;
        this.size = size;
        this.kind = kind;
    }

    @Override
    public final void run() {
        int size = this.size;
        float center = size / 2f;
        int[] pixels = new int[size * size];
        float[] hsv = {0f, 0f, 1f};
        // Hue is the angle and saturation the distance from the centre, as the wheel reads touches.
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixel centres are used, so for size 4 the centre is 2 and the top-left pixel
                // sits at (-1.5, -1.5).
                float dx = x + 0.5f - center;
                float dy = y + 0.5f - center;
                float distance = (float) Math.sqrt(dx * dx + dy * dy);
                // Pixels outside the disc stay 0, which is fully transparent.
                if (distance > center) continue;
                // atan2 gives -180 to 180 degrees; adding 360 and taking the remainder maps this
                // into 0 to 360, e.g. -90 becomes 270.
                hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360.0) % 360.0);
                hsv[1] = distance / center;
                pixels[y * size + x] = Color.HSVToColor(hsv);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        // If the view was detached while rendering, the bitmap is freed and never handed over.
        if (this.view.detached) {
            bitmap.recycle();
            return;
        }
        this.view.bitmap = bitmap;
        this.view.post(new ClickDispatcher(this.view, 6));
    }
}
