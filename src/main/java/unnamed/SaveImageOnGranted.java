/*
 * Runs once the storage permission result has arrived. It writes the bitmap through
 * ImageSaveHelper.saveBitmapToGallery, then reports success or failure on the Snackbar it was
 * given.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.material.snackbar.Snackbar;

// Saves the image to the gallery once the storage permission is granted and tells the result.
public final class SaveImageOnGranted implements PermissionCallback {
    public final Context context;
    public final Bitmap bitmap;
    public final Snackbar snackbar;

    public SaveImageOnGranted(Context context, Bitmap bitmap, Snackbar snackbar) {
        this.context = context;
        this.bitmap = bitmap;
        this.snackbar = snackbar;
    }

    @Override
    public final void onPermissionResult() {
        // A non-null return from saveBitmapToGallery counts as saved, and null shows the failure
        // text. The save runs on the thread that delivers the callback.
        snackbar.setText((ImageSaveHelper.saveBitmapToGallery(context, bitmap) != null) ? "Imagem baixada! :)" : "Falha ao baixar imagem! :(");
        snackbar.show();
    }
}
