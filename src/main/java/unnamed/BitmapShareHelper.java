/*
 * Writes bitmaps as JPEG files in the app's cache directory and turns them into FileProvider
 * content URIs that other apps can be granted. It also expands an intent into one copy per
 * handling app, and looks up the file path of a media store entry. Each write overwrites a fixed
 * file name, so a later save replaces the earlier image under the same URI.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import elementare.frases.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

// Hands bitmaps to other apps through the FileProvider (cache dir) and resolves picker intents.
public final class BitmapShareHelper {

    private BitmapShareHelper() {
    }

    // The image the editor passes to the share screen.
    public static Uri saveToShareUri(Context context, Bitmap bitmap) {
        return writeJpeg(context, bitmap, "imagem_editada.jpg");
    }

    // The image handed to the app chosen on the share screen; its own file, so the screen's
    // source stays as it is while another app may still read this one.
    public static Uri bitmapToUri(Context context, Bitmap bitmap) {
        return writeJpeg(context, bitmap, "imagem_compartilhada.jpg");
    }

    private static Uri writeJpeg(Context context, Bitmap bitmap, String name) {
        // A null or recycled bitmap can't be compressed, so it yields null without writing a file.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        File file = new File(context.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 95; a false return means the encoder failed, so no URI is handed out.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                return null;
            }
            // The authority must match the declared provider or getUriForFile throws, which lands
            // in the catch and gives null.
            return FileProvider.getUriForFile(context, context.getString(R.string.id_app_provider), file);
        } catch (Exception e) {
            Log.e("BitmapShareHelper", "Erro ao salvar imagem", e);
            return null;
        }
    }

    // Adds a copy of the intent for each activity that handles it, aimed at that activity's package.
    public static void addResolvedIntents(Context context, Intent intent, List<Intent> out) {
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            Intent copy = new Intent(intent);
            // Pinning the package makes each copy open only in that app.
            copy.setPackage(info.activityInfo.packageName);
            out.add(copy);
        }
    }

    // The file behind a media store entry, or null when the store names none.
    public static File uriToFile(Context context, Uri uri) {
        String[] columns = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            // The DATA column may be null for an entry, which gives null like an empty cursor.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return new File(cursor.getString(0));
            }
        } catch (Exception e) {
            Log.e("BitmapShareHelper", "Erro ao ler arquivo da imagem", e);
        }
        return null;
    }
}
