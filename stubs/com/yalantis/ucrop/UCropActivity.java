// Stand-in for the uCrop library's crop screen (com.yalantis.ucrop.UCropActivity), which the
// package registry does not serve. It shows nothing: it crops the centre of the source to the
// aspect ratio, scales it down to the maximum size, writes it to the output and finishes.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    // Gesture kinds for UCrop.Options.setAllowedGestures.
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri output = in.getParcelableExtra(UCrop.OUTPUT);
        try {
            Bitmap cropped = crop(decode(in.getParcelableExtra(UCrop.SOURCE), in.getIntExtra(UCrop.MAX_BITMAP_SIZE, 0)),
                    in.getFloatExtra(UCrop.ASPECT_X, 0), in.getFloatExtra(UCrop.ASPECT_Y, 0),
                    in.getIntExtra(UCrop.MAX_WIDTH, 0), in.getIntExtra(UCrop.MAX_HEIGHT, 0));
            String format = in.getStringExtra(UCrop.FORMAT);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                if (out == null || !cropped.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                        in.getIntExtra(UCrop.QUALITY, 90), out)) {
                    throw new IOException("Nao foi possivel gravar " + output);
                }
            }
            // Unlike the library's crop screen, the result carries only the output URI, with no
            // crop size, offset or aspect-ratio extras.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.OUTPUT, output));
        } catch (Exception | OutOfMemoryError e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.ERROR, e));
        }
        finish();
    }

    // Decodes the source, sampled down by powers of two while its larger side exceeds maxSize.
    private Bitmap decode(Uri source, int maxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (maxSize > 0 && Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Imagem invalida: " + source);
        }
        return bitmap;
    }

    // Centre part with the ratio x:y (the whole image without a ratio), scaled to fit maxW x maxH.
    private static Bitmap crop(Bitmap src, float x, float y, int maxW, int maxH) {
        int w = src.getWidth();
        int h = src.getHeight();
        if (x > 0 && y > 0) {
            if (w * y > h * x) {
                w = Math.round(h * x / y);
            } else {
                h = Math.round(w * y / x);
            }
        }
        float scale = 1f;
        if (maxW > 0 && maxH > 0) {
            scale = Math.min(1f, Math.min((float) maxW / w, (float) maxH / h));
        }
        int outW = Math.max(1, Math.round(w * scale));
        int outH = Math.max(1, Math.round(h * scale));
        Bitmap part = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        return Bitmap.createScaledBitmap(part, outW, outH, true);
    }
}
