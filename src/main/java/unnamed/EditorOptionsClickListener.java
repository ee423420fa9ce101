/*
 * Opens one editor dialog per click, chosen by the action number fixed at construction. The
 * dialogs are lists for background brightness, font size, text position and image source, a grid
 * of background images, a font list, a text editor, and color pickers for the background and the
 * text. Each dialog returns the user's choice to the activity through a listener built with its
 * own mode number or adapter, such as EditorImagemClickListener, ActivityResultHandler or
 * TextConfirmListener.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import elementare.frases.R;
import elementare.frases.presentation.editorimagem.EditorImagemActivity;

public final class EditorOptionsClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 each have their own case; any other value falls to the default, which opens
     * the text color picker.
     */
    public final int action;
    public final EditorImagemActivity activity;

    public EditorOptionsClickListener(EditorImagemActivity editorImagemActivity, int action) {
        this.action = action;
        this.activity = editorImagemActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // EditorImagemClickListener receives the item position, so reordering these labels
                // changes which choice each position means for mode 2.
                new MaterialAlertDialogBuilder(this.activity).setTitle("Brilho de fundo")
                        .setItems(new CharSequence[]{"Muito", "Normal", "Pouco"}, new EditorImagemClickListener(this.activity, 2)).setCancelable(true)
                        .setNegativeButton("Cancelar", new DismissListener(5)).show();
                return;
            }
            case 1: {
                // The same adapter class is built with 1 here for background images and with 0 for
                // the font list in action 6.
                FontPickerAdapter adapter = new FontPickerAdapter(this.activity, 1);
                GridView gridView = new GridView(this.activity);
                gridView.setScrollbarFadingEnabled(false);
                gridView.setVerticalScrollBarEnabled(true);
                gridView.setVerticalFadingEdgeEnabled(false);
                gridView.setAdapter(adapter);
                gridView.setNumColumns(3);
                // A three-column GridView is used as the dialog's custom view instead of a plain
                // item list.
                AlertDialog dialog = new MaterialAlertDialogBuilder(this.activity).setTitle("Imagens de Fundo").setView(gridView)
                        .setCancelable(true).setNegativeButton("Cancelar", new DismissListener(0)).show();
                // The item listener is attached after show() because it takes the AlertDialog that
                // show() returns, together with the adapter whose items the grid displays.
                gridView.setOnItemClickListener(new BackgroundItemClickListener(this.activity, adapter, dialog));
                return;
            }
            case 2: {
                // This dialog sets no cancel button and no setCancelable call; its two entries
                // reach mode 4 as positions 0 and 1.
                new MaterialAlertDialogBuilder(this.activity).setTitle("Selecionar imagem")
                        .setItems(new String[]{"Sua Galeria", "Usar Camera"}, new EditorImagemClickListener(this.activity, 4)).show();
                return;
            }
            case 3: {
                ColorPickerDialog colorPicker = new ColorPickerDialog(this.activity);
                colorPicker.title = "Cor de fundo";
                // Color.parseColor throws IllegalArgumentException for a malformed string, so this
                // literal must keep its #RRGGBB form.
                colorPicker.initialColor = Color.parseColor("#631607");
                // The chosen color goes to ActivityResultHandler with mode 3, and cancelling runs
                // SimpleAction with 18.
                ActivityResultHandler activityResultHandler = new ActivityResultHandler(this.activity, 3);
                colorPicker.positiveText = "Ok";
                colorPicker.positiveListener = activityResultHandler;
                colorPicker.cancelListener = new SimpleAction(18);
                colorPicker.show();
                return;
            }
            case 4: {
                // The five labels reach EditorImagemClickListener mode 1 as positions 0 to 4, so
                // their order sets which size each position selects.
                new MaterialAlertDialogBuilder(this.activity).setTitle("Tamanho da fonte")
                        .setItems(new CharSequence[]{"Muito Grande", "Grande", "Normal", "Pequena", "Muito Pequena"},
                                new EditorImagemClickListener(this.activity, 1)).setCancelable(true).setNegativeButton("Cancelar", new DismissListener(3)).show();
                return;
            }
            case 5: {
                // Positions 0 to 2 reach mode 3 in the listed order of top, center and bottom.
                new MaterialAlertDialogBuilder(this.activity).setTitle("Posicao do texto")
                        .setItems(new CharSequence[]{"Topo", "Centro", "Baixo"}, new EditorImagemClickListener(this.activity, 3)).setCancelable(true)
                        .setNegativeButton("Cancelar", new DismissListener(4)).show();
                return;
            }
            case 6: {
                FontPickerAdapter adapter = new FontPickerAdapter(this.activity, 0);
                // This listener is built with the adapter rather than a mode number, so the click
                // is handled against the same adapter the list shows.
                new MaterialAlertDialogBuilder(this.activity).setTitle("Modificar fonte").setAdapter(adapter, new EditorImagemClickListener(this.activity, adapter))
                        .setCancelable(true).setNegativeButton("Cancelar", new DismissListener(1)).show();
                return;
            }
            case 7: {
                EditorImagemActivity editorImagemActivity = this.activity;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(editorImagemActivity);
                View dialogView = editorImagemActivity.getLayoutInflater().inflate(R.layout.item_dialog_edittext, null);
                EditText editText = dialogView.findViewById(R.id.et_dialog);
                // The field is prefilled with the current text from the view model's styleConfig,
                // so the user edits the existing value.
                editText.setText(editorImagemActivity.viewModel.styleConfig.text);
                // TextConfirmListener receives the EditText itself, which holds the edited value
                // at the moment OK is pressed.
                builder.setTitle("Editar texto").setView(dialogView).setCancelable(true).setPositiveButton("OK", new TextConfirmListener(1, editorImagemActivity, editText)).setNegativeButton("Cancelar", new DismissListener(2));
                // create() is called before show() so that the dialog object is in hand to adjust
                // its window afterwards.
                AlertDialog dialog = builder.create();
                dialog.show();
                // The window is read after show(), so the keyboard opens with the dialog.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    return;
                }
                return;
            }
            // Mirrors action 3 but for the text color, using ActivityResultHandler mode 4 and
            // SimpleAction 19.
            default: {
                ColorPickerDialog colorPicker = new ColorPickerDialog(this.activity);
                colorPicker.title = "Cor do texto";
                colorPicker.initialColor = Color.parseColor("#1ec935");
                ActivityResultHandler activityResultHandler = new ActivityResultHandler(this.activity, 4);
                colorPicker.positiveText = "Ok";
                colorPicker.positiveListener = activityResultHandler;
                colorPicker.cancelListener = new SimpleAction(19);
                colorPicker.show();
                return;
            }
        }
    }
}
