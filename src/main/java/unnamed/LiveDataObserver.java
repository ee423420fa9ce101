/*
 * Observer that puts one LiveData value on the image editor screen, in the way chosen by mode at
 * construction.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import elementare.frases.presentation.editorimagem.EditorImagemActivity;

/**
 * Mode 0 shows the rendered bitmap in the image view; mode 1 shows an error message as a toast.
 */
public final class LiveDataObserver implements Observer<Object> {
    public final EditorImagemActivity activity;
    public final int mode;

    public LiveDataObserver(EditorImagemActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object value) {
        // Any mode other than 0 takes the toast branch, so the value must then be a String or the
        // cast fails.
        if (this.mode == 0) {
            this.activity.editorImageView.setImageBitmap((Bitmap) value);
        } else {
            Toast.makeText(this.activity, (String) value, Toast.LENGTH_SHORT).show();
        }
    }
}
