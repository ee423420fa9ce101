/*
 * Writes the dialog's edited text into the editor view model's style config, asks for a new
 * render, and then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import elementare.frases.presentation.editorimagem.EditorImagemActivity;
import elementare.frases.presentation.editorimagem.EditorImagemViewModel;

/**
 * "OK" of the text dialog (kind 1): the edited text becomes the phrase drawn on the image.
 */
public final class TextConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EditorImagemActivity activity;
    public final EditText editText;

    public TextConfirmListener(int kind, EditorImagemActivity activity, EditText editText) {
        this.kind = kind;
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditorImagemViewModel viewModel = this.activity.viewModel;
        // The whole phrase is replaced. An empty field gives an empty string, which the renderer
        // lays out with nothing to draw.
        viewModel.styleConfig.text = this.editText.getText().toString();
        // The text is stored before scheduleRender, so the render that is scheduled reads the new
        // phrase.
        viewModel.scheduleRender();
        dialog.dismiss();
    }
}
