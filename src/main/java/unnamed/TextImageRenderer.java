/*
 * Creates a bitmap the size of the picked image, or a SIZE square otherwise. It paints the
 * background and a black dimming layer, then draws the text twice, stroke first and fill second,
 * from one StaticLayout wrapped to the width minus both margins.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Draws the background and the wrapped text of a TextImageConfig into a new bitmap.
 */
public final class TextImageRenderer {
    /** Side of the square image when the background is a drawable or a colour. */
    public static final int SIZE = 500;
    /**
     * The margin in pixels kept on the left and right. On the 500 square, the wrap width is 500 -
     * 60 = 440.
     */
    public static final int MARGIN = 30;

    public static Bitmap render(TextImageConfig config, Resources resources, Bitmap baseBitmap, Typeface typeface) {
        // The picked image sets the size only when neither a resource nor a colour is set and a
        // bitmap exists. When nothing at all is set, the canvas stays transparent under the dark
        // layer.
        boolean useImage = config.backgroundRes == 0 && config.backgroundColor == 0 && baseBitmap != null;
        int width = useImage ? baseBitmap.getWidth() : SIZE;
        int height = useImage ? baseBitmap.getHeight() : SIZE;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (config.backgroundRes != 0) {
            // An unknown resource id makes getDrawable throw Resources.NotFoundException.
            Drawable drawable = resources.getDrawable(config.backgroundRes, null);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        } else if (config.backgroundColor != 0) {
            canvas.drawColor(config.backgroundColor);
        } else if (useImage) {
            // A null source rectangle with a full-size destination copies the whole image 1:1, and
            // the filter flag smooths the sampling.
            canvas.drawBitmap(baseBitmap, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        // Brightness: a black layer of 1/factor opacity (10 -> 10%, 2 -> 50%, 1.2 -> 83%).
        canvas.drawColor(Color.argb(Math.round(255 / config.factor), 0, 0, 0));

        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(config.textSize);
        // config.text must not be null, because its length() is read here. Worked example: on the
        // 500 square, a layout 100 tall with offsetY 20 is placed with its top at (500 - 100) / 2
        // - 20 = 180.
        StaticLayout layout = StaticLayout.Builder.obtain(config.text, 0, config.text.length(), paint, width - 2 * MARGIN)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        // Centred, then moved up by offsetY and right by offsetX.
        canvas.translate(MARGIN + config.offsetX, (height - layout.getHeight()) / 2f - config.offsetY);
        // The stroke goes under the fill.
        paint.setStyle(Paint.Style.STROKE);
        // Round joins keep sharp glyph corners from spiking out of the outline.
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(config.strokeWidth);
        paint.setColor(config.strokeColor);
        // This first pass draws the outline. The fill drawn next covers the inner half of the
        // stroke, so strokeWidth 4 shows about 2px outside the letters.
        layout.draw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(config.textColor);
        layout.draw(canvas);
        // A new bitmap is always returned, and baseBitmap is only read.
        return result;
    }
}
