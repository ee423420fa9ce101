/*
 * Handles a choice made in one of the editor activity's dialogs, and the option field decides
 * which one. Options 0 to 3 set the font, text size, factor or vertical offset in the view model's
 * style config. Each of them then schedules a render and dismisses the dialog. Any other option
 * starts image selection, either through a gallery or document chooser or through the camera,
 * using the activity's result launchers.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import elementare.frases.R;
import elementare.frases.presentation.editorimagem.EditorImagemActivity;

import java.io.File;
import java.util.ArrayList;

public final class EditorImagemClickListener implements DialogInterface.OnClickListener {

    public final EditorImagemActivity activity;
    /**
     * 0 to 3 pick a style setting, and any other value means the image-source dialog.
     */
    public final int option;

    /**
     * The adapter argument is not stored; this form always builds a font listener (option 0).
     */
    public EditorImagemClickListener(EditorImagemActivity activity, FontPickerAdapter imageOptions) {
        this.option = 0;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.option) {
            case 0:
                // which indexes FontPickerAdapter.loadFonts(), so the dialog items must be listed in the same
                // order.
                activity.viewModel.styleConfig.fontPath = ((FontEntry) FontPickerAdapter.loadFonts().get(which)).assetPath;
                activity.viewModel.scheduleRender();
                dialogInterface.dismiss();
                break;
            case 1:
                // Throws NullPointerException at this point if viewModel is null.
                activity.viewModel.getClass();
                // Base size 34 plus a per-item offset: item 1 gives 46 and item 3 gives 27. An
                // index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
                int textSize = 34 + new int[]{24, 12, 0, -7, -14}[which];
                activity.viewModel.styleConfig.textSize = textSize;
                activity.viewModel.scheduleRender();
                dialogInterface.dismiss();
                break;
            case 2:
                // The three items map to factors 10, 2 and 1.2, in list order.
                float f = new float[]{10.0f, 2.0f, 1.2f}[which];
                activity.viewModel.styleConfig.factor = f;
                activity.viewModel.scheduleRender();
                dialogInterface.dismiss();
                break;
            case 3:
                // The top item shifts by 75, the middle item by 0 and the bottom item by -75.
                int offset = new int[]{75, 0, -75}[which];
                activity.viewModel.styleConfig.offsetY = offset;
                activity.viewModel.scheduleRender();
                dialogInterface.dismiss();
                break;
            default:
                // Item 0 picks an existing image, and any other item opens the camera.
                if (which == 0) {
                    // Gallery and document pickers are offered together in one chooser.
                    ArrayList arrayList = new ArrayList();
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Grants read permission on the returned URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    BitmapShareHelper.addResolvedIntents(activity, intent, arrayList);
                    Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
                    intent2.setType("image/*");
                    intent2.addCategory("android.intent.category.OPENABLE");
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    BitmapShareHelper.addResolvedIntents(activity, intent2, arrayList);
                    // The last resolved intent becomes the chooser's main target. It is removed
                    // from the list so it does not appear again among the initial intents. If
                    // nothing resolved, no chooser is built and nothing is launched.
                    Intent chooser = arrayList.isEmpty() ? null : Intent.createChooser((Intent) arrayList.remove(arrayList.size() - 1), "Selecione a imagem:");
                    if (chooser != null) {
                        chooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) arrayList.toArray(new Parcelable[0]));
                        activity.cropReturnLauncher.launch(chooser);
                    }
                } else {
                    // The timestamp gives each capture its own cache file name. The file is only
                    // named here, not created.
                    File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                    // The authority comes from a string resource and has to match the FileProvider
                    // declared for the app, otherwise getUriForFile throws.
                    activity.imageUri = FileProvider.getUriForFile(activity, activity.getString(R.string.id_app_provider), file);
                    activity.cameraLauncher.launch(activity.imageUri);
                }
                break;
        }
    }

    /**
     * General constructor, where option chooses which dialog's items are being handled.
     */
    public EditorImagemClickListener(EditorImagemActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }
}
