// Stand-in for the uCrop library (com.yalantis.ucrop), which the package registry does not serve.
// Only the members the app calls, written from those calls: the crop is done at once by the
// stand-in UCropActivity, without a crop screen.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public final class UCrop {
    /**
     * The library gives this result code a value of its own; here it is
     * Activity.RESULT_FIRST_USER.
     */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    static final String SOURCE = "ucrop.source";
    static final String OUTPUT = "ucrop.output";
    static final String ERROR = "ucrop.error";
    static final String ASPECT_X = "ucrop.aspect_x";
    static final String ASPECT_Y = "ucrop.aspect_y";
    static final String MAX_WIDTH = "ucrop.max_width";
    static final String MAX_HEIGHT = "ucrop.max_height";
    static final String FORMAT = "ucrop.format";
    static final String QUALITY = "ucrop.quality";
    static final String MAX_BITMAP_SIZE = "ucrop.max_bitmap_size";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(SOURCE, source).putExtra(OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        intent.putExtra(FORMAT, options.format.name())
                .putExtra(QUALITY, options.quality)
                .putExtra(MAX_BITMAP_SIZE, options.maxBitmapSize);
        return this;
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(ASPECT_X, x).putExtra(ASPECT_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        intent.putExtra(MAX_WIDTH, width).putExtra(MAX_HEIGHT, height);
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(intent).setClass(context, UCropActivity.class);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(OUTPUT);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(ERROR);
    }

    // Crop settings. With no crop screen, title, gestures and zoom have nothing to change.
    public static final class Options {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 90;
        int maxBitmapSize;

        public void setToolbarTitle(String title) {
        }

        public void setAllowedGestures(int scale, int rotate, int all) {
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            this.format = format;
        }

        public void setCompressionQuality(int quality) {
            this.quality = quality;
        }

        public void setMaxScaleMultiplier(float multiplier) {
        }

        // Largest side of the source bitmap loaded for cropping.
        public void setMaxBitmapSize(int size) {
            this.maxBitmapSize = size;
        }
    }
}
