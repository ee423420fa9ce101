/*
 * Holds the image editor's style state and turns it into a bitmap. scheduleRender debounces render
 * requests on the main-thread handler. renderImage loads the font, draws styleConfig's text over
 * baseBitmap with TextImageRenderer, and publishes either the bitmap or an error message through
 * LiveData using postValue, which can be called from any thread. renderVersion lets renderImage
 * drop a result once a newer version has been set, checked both before and after drawing. Helpers
 * decode picked images at a reduced sample size and rotate them to match their EXIF orientation,
 * and onCleared releases the handler task, the executor and baseBitmap.
 */
package elementare.frases.presentation.editorimagem;

import android.app.Application;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import elementare.frases.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AppConfig;
import unnamed.ClickDispatcher;
import unnamed.MultiRoleHolder;
import unnamed.TextImageConfig;
import unnamed.TextImageRenderer;

public class EditorImagemViewModel extends AndroidViewModel {

    public final MutableLiveData<Bitmap> bitmapLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    public final TextImageConfig styleConfig = new TextImageConfig();
    /**
     * A single thread runs submitted tasks one at a time, in the order they were submitted.
     */
    public final ExecutorService renderExecutor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * For example, if renderImage is called with 3 and the counter reaches 4 before drawing ends,
     * the finished bitmap is recycled and not posted.
     */
    public final AtomicInteger renderVersion = new AtomicInteger(0);
    public ClickDispatcher renderTask;
    public Bitmap baseBitmap;

    /**
     * These defaults hold until the activity overwrites the text and textSize from its intent
     * extras.
     */
    public EditorImagemViewModel(@NonNull Application application) {
        super(application);
        styleConfig.backgroundRes = R.drawable.fundo_1;
        styleConfig.text = "";
        styleConfig.textSize = 34;
        styleConfig.textColor = Color.rgb(255, 255, 255);
        styleConfig.strokeColor = Color.rgb(0, 0, 0);
        styleConfig.strokeWidth = 2.0f;
        styleConfig.fontPath = null;
        styleConfig.offsetX = 0;
        styleConfig.offsetY = 0;
    }

    public void scheduleRender() {
        // Each call cancels the previous pending task and restarts the 250 ms delay, so three
        // calls within 100 ms lead to a single render, 250 ms after the last call.
        if (renderTask != null) mainHandler.removeCallbacks(renderTask);
        renderTask = new ClickDispatcher(this, 10);
        mainHandler.postDelayed(renderTask, 250);
    }

    public void renderImage(int versaoAtual) {
        try {
            if (renderVersion.get() != versaoAtual) return;
            String fontPath = styleConfig.fontPath;
            // A null path means the default font in fonts/fonte1.ttf.
            if (fontPath == null) fontPath = "fonts/fonte1.ttf";
            Typeface typeface = MultiRoleHolder.getInstance().loadTypeface(getApplication(), fontPath);
            Bitmap imageWithText = TextImageRenderer.render(styleConfig, getApplication().getResources(), baseBitmap, typeface);
            // The stale bitmap never reached LiveData, so it is recycled here to free its pixels.
            if (renderVersion.get() != versaoAtual) { imageWithText.recycle(); return; }
            bitmapLiveData.postValue(imageWithText);
        } catch (OutOfMemoryError e) {
            System.gc();
            Log.e("EditorImagemViewModel", "OOM ao renderizar", e);
            errorLiveData.postValue("Memoria insuficiente para gerar imagem.");
        } catch (Exception e) {
            Log.e("EditorImagemViewModel", "Erro ao renderizar: " + e.getMessage());
            errorLiveData.postValue("Erro ao gerar imagem.");
        }
    }

    public Bitmap decodeSampledBitmap(Uri imageUri) throws IOException {
        ContentResolver resolver = getApplication().getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass reads just the dimensions and allocates no pixels. The stream is
        // opened a second time because the first one has already been consumed.
        options.inJustDecodeBounds = true;
        try (InputStream input = resolver.openInputStream(imageUri)) { BitmapFactory.decodeStream(input, null, options); }
        // BitmapFactory shrinks each side by this factor, rounded down to a power of two, so a
        // factor of 4 turns 4000x3000 into 1000x750.
        options.inSampleSize = AppConfig.calculateSampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Returns null on out-of-memory, so callers must handle a null bitmap.
        try (InputStream input = resolver.openInputStream(imageUri)) { return BitmapFactory.decodeStream(input, null, options); } catch (OutOfMemoryError e) { System.gc(); return null; }
    }

    public Bitmap applyExifOrientation(Bitmap bitmap, Uri imageUri) {
        try (InputStream input = getApplication().getContentResolver().openInputStream(imageUri)) {
            // With no readable stream, the bitmap is returned unchanged.
            if (input == null) return bitmap;
            ExifInterface exif = new ExifInterface(input);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Matrix rotationMatrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: rotationMatrix.postRotate(90); break;
                case ExifInterface.ORIENTATION_ROTATE_180: rotationMatrix.postRotate(180); break;
                case ExifInterface.ORIENTATION_ROTATE_270: rotationMatrix.postRotate(270); break;
                // Normal, flipped, transposed and unknown orientations all return the input bitmap
                // as it is.
                default: return bitmap;
            }
            try {
                // The rotated result is a new bitmap, so the original is recycled only after the
                // copy succeeds. On out-of-memory the caller still gets the unrotated original.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotationMatrix, true);
                bitmap.recycle();
                return rotatedBitmap;
            } catch (OutOfMemoryError e) {
                System.gc();
                return bitmap;
            }
        } catch (Exception e) {
            return bitmap;
        }
    }

    /**
     * The pending handler task is removed first, then shutdownNow interrupts a running task and
     * discards queued ones, before baseBitmap is recycled.
     */
    @Override public void onCleared() {
        if (renderTask != null) mainHandler.removeCallbacks(renderTask);
        renderExecutor.shutdownNow();
        if (baseBitmap != null && !baseBitmap.isRecycled()) { baseBitmap.recycle(); baseBitmap = null; }
        super.onCleared();
    }
}
