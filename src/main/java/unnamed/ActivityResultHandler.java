/*
 * Routes the image editor's results by mode. Camera and gallery results go to startCrop, and a
 * successful crop is decoded on the view model's render executor. Colour picks write into
 * styleConfig and schedule a re-render. The result's type depends on the mode, so each case casts
 * it to the type its launcher delivers.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.yalantis.ucrop.UCrop;

import elementare.frases.presentation.editorimagem.EditorImagemActivity;
import elementare.frases.presentation.editorimagem.EditorImagemViewModel;

/**
 * The editor's results: 0 camera picture (Boolean) -> crop, 1 crop (ActivityResult) -> decoded as
 * the new background, 2 picked image (ActivityResult) -> crop; and the colour pickers' "Ok"
 * (Integer): 3 background colour, 4 text colour. Cancelled results change nothing.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final EditorImagemActivity activity;
    public final int mode;

    public ActivityResultHandler(EditorImagemActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onActivityResult(Object result) {
        EditorImagemViewModel viewModel = this.activity.viewModel;
        switch (this.mode) {
            case 0:
                // The camera result is only a success flag; the picture's location is read from
                // activity.imageUri, so a null uri means there is nothing to crop.
                if (Boolean.TRUE.equals(result) && this.activity.imageUri != null) {
                    this.activity.startCrop(this.activity.imageUri);
                }
                return;
            case 1: {
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                // A result without data is dropped before the code check, since neither the output
                // nor the crop error can be read from it.
                if (data == null) return;
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Uri output = UCrop.getOutput(data);
                    // ActionRunner 3 decodes on renderExecutor, so the decoding does not hold the
                    // main thread.
                    if (output != null) viewModel.renderExecutor.execute(new ActionRunner(3, viewModel, output));
                } else if (activityResult.getResultCode() == UCrop.RESULT_ERROR) {
                    Log.e("EditorImagemActivity", "Erro ao cortar imagem", UCrop.getError(data));
                    // The error reaches the screen through errorLiveData; setValue needs the main
                    // thread, which is where result callbacks arrive.
                    viewModel.errorLiveData.setValue("Nao foi possivel carregar a imagem.");
                }
                return;
            }
            case 2: {
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                if (activityResult.getResultCode() == Activity.RESULT_OK && data != null && data.getData() != null) {
                    this.activity.startCrop(data.getData());
                }
                return;
            }
            case 3:
                // A colour replaces the background drawable and the picked image.
                viewModel.styleConfig.backgroundColor = (Integer) result;
                viewModel.styleConfig.backgroundRes = 0;
                // scheduleRender redraws the preview with the new style.
                viewModel.scheduleRender();
                return;
            // Mode 4, like any mode above 3, sets the text colour.
            default:
                viewModel.styleConfig.textColor = (Integer) result;
                viewModel.scheduleRender();
                return;
        }
    }
}
