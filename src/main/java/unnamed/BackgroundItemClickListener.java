/*
 * Handles a tap in the background picker dialog. The adapter's item at the tapped position is cast
 * to FundoEntry, and its fullResId becomes styleConfig.backgroundRes. A re-render is then
 * scheduled and the dialog closes.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import elementare.frases.presentation.editorimagem.EditorImagemActivity;
import elementare.frases.presentation.editorimagem.EditorImagemViewModel;

/**
 * A tap on a background thumbnail makes its full image the background and closes the dialog.
 */
public final class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    public final EditorImagemActivity activity;
    public final FontPickerAdapter adapter;
    public final AlertDialog dialog;

    public BackgroundItemClickListener(EditorImagemActivity activity, FontPickerAdapter adapter, AlertDialog dialog) {
        this.activity = activity;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EditorImagemViewModel viewModel = this.activity.viewModel;
        // The picked drawable replaces whatever backgroundRes held, including the 0 left by a
        // colour pick, so the drawable becomes the background again.
        viewModel.styleConfig.backgroundRes = ((FundoEntry) this.adapter.getItem(position)).fullResId;
        viewModel.scheduleRender();
        this.dialog.dismiss();
    }
}
