/*
 * Saves bitmaps as JPEG files in the gallery under DCIM/<package name> and shares bitmaps through
 * a chooser. On Android 9 and lower with a FragmentActivity, saveImageWithFeedback first requests
 * WRITE_EXTERNAL_STORAGE and leaves the save to the granted callback. Otherwise it calls
 * saveBitmapToGallery at once and reports the result in the Snackbar. saveBitmapToGallery writes
 * the file directly below Android 10 and through MediaStore from Android 10 on, returning the
 * File, or null on any failure.
 */
package unnamed;

import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class ImageSaveHelper {

    /**
     * Any exception while building or showing the dialog is swallowed, so callers get no signal
     * that it failed. The positive button hands onGranted to DialogButtonListener.
     */
    public static void showStoragePermissionDialog(Context context, PermissionCallback onGranted) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("É necessário permissão para salvar no seu dispositivo.");
            builder.setPositiveButton("", new DialogButtonListener(onGranted, 1));
            builder.setNegativeButton("Cancelar", new SimpleDialogListener(6));
            builder.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Salva imagem e exibe feedback via Snackbar.
     */
    public static void saveImageWithFeedback(Context context, Bitmap bitmap, Snackbar snackbar) {
        // Here the save is left to SaveImageOnGranted once permission is granted, and this method
        // returns without touching the Snackbar; the denied and blocked outcomes go to their own
        // handlers. A context that is not a FragmentActivity skips the request on these versions
        // and saves directly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (context instanceof FragmentActivity) {
                PermissionRequest request = new PermissionRequest((FragmentActivity) context);

                ArrayList permissions = (ArrayList) request.permissions;
                // After these calls the list holds WRITE_EXTERNAL_STORAGE as its only entry.
                permissions.clear();
                permissions.addAll(Arrays.asList(new String[0]));
                permissions.clear();
                permissions.addAll(Arrays.asList(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}));
                ((ArrayList) request.grantedCallbacks).add(new SaveImageOnGranted(context, bitmap, snackbar));
                ((ArrayList) request.deniedCallbacks).add(new PermissionDeniedHandler(context));
                ((ArrayList) request.blockedCallbacks).add(new PermissionBlockedHandler(context));
                request.request();
                return;
            }
        }

        // saveBitmapToGallery runs on the calling thread, so the JPEG encoding finishes before the
        // Snackbar text is set.
        snackbar.setText((saveBitmapToGallery(context, bitmap) != null) ? "Imagem baixada! :)" : "Falha ao baixar imagem! :(");
        snackbar.show();
    }

    /**
     * Returns null for a zero-sized bitmap on the file path, when the target cannot be created or
     * written, or when MediaStore insertion or writing fails. The name is "imagem_" plus the
     * current time formatted in the default locale, then ".jpg".
     */
    public static File saveBitmapToGallery(Context context, Bitmap bitmap) {
        String filename = String.join("",
                "imagem_",
                new SimpleDateFormat("", Locale.getDefault()).format(new Date()),
                ".jpg"
        );

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File file = new File(folder, context.getApplicationContext().getPackageName() + "/" + filename);
            boolean success = false;
            if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
                boolean created = false;
                // An existing file of the same name is deleted first. If the delete fails, created
                // stays false and the method returns null.
                if (!file.exists() || file.delete()) {
                    File parent = file.getParentFile();
                    // A parent that exists but is not a directory, or that mkdirs cannot create,
                    // also leaves created false.
                    boolean canCreate = parent == null ? false : (parent.exists() ? parent.isDirectory() : parent.mkdirs());
                    if (canCreate) {
                        try {
                            created = file.createNewFile();
                        } catch (IOException e) {
                            Log.e("ImageHelper", "Erro ao criar arquivo", e);
                        }
                    }
                }
                if (created) {
                    try {
                        boolean compressed;
                        // try-with-resources closes the stream whether or not compress succeeds;
                        // the quality is 95 of 100.
                        try (OutputStream fos = new BufferedOutputStream(new FileOutputStream(file))) {
                            compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
                        }
                        success = compressed;
                    } catch (IOException e) {
                        Log.e("ImageHelper", "Erro ao salvar bitmap", e);
                    }
                }
            }
            if (success) {
                if (file.exists() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    try {
                        // The broadcast asks the media scanner to index the new file so gallery
                        // apps list it. A failure here is only logged, and the file is still
                        // returned.
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanIntent.setData(Uri.parse("file://" + file.getAbsolutePath()));
                        context.getApplicationContext().sendBroadcast(scanIntent);
                    } catch (Exception e) {
                        Log.e("ImageHelper", "Erro ao notificar media scanner", e);
                    }
                }
                return file;
            }
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, filename);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

            // The image goes to the external images collection when storage is mounted, otherwise
            // to the internal one.
            Uri collection = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;

            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + context.getApplicationContext().getPackageName());
            // IS_PENDING 1 keeps the entry hidden from other apps until it is set back to 0 after
            // a successful write.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);

            Uri uri = context.getApplicationContext().getContentResolver().insert(collection, values);

            if (uri != null) {
                try (OutputStream out = context.getApplicationContext().getContentResolver().openOutputStream(uri)) {
                    if (out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                        values.clear();
                        values.put(MediaStore.Images.Media.IS_PENDING, 0);
                        context.getApplicationContext().getContentResolver().update(uri, values, null, null);

                        // The File returned is whatever BitmapShareHelper.uriToFile produces for
                        // the new Uri.
                        return BitmapShareHelper.uriToFile(context.getApplicationContext(), uri);
                    } else {
                        // A null stream or a failed compress deletes the pending row, and the
                        // method then falls through to return null.
                        context.getApplicationContext().getContentResolver().delete(uri, null, null);
                    }
                } catch (OutOfMemoryError e) {
                    // On OutOfMemoryError a garbage collection is requested and the partial entry
                    // is removed before the method gives up.
                    System.gc();
                    context.getApplicationContext().getContentResolver().delete(uri, null, null);
                    Log.e("ImageHelper", "OOM ao salvar imagem via MediaStore", e);
                    return null;
                } catch (Exception e) {
                    context.getApplicationContext().getContentResolver().delete(uri, null, null);
                    Log.e("ImageHelper", "Erro ao salvar imagem via MediaStore", e);
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Compartilha uma imagem Bitmap.
     */
    public static void shareBitmap(Context context, Bitmap bitmap, String packageName) {
        Uri uri = BitmapShareHelper.bitmapToUri(context, bitmap);
        if (uri != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Define tipo e dados
            share.setDataAndType(uri, context.getContentResolver().getType(uri));
            share.setClipData(ClipData.newRawUri("", uri));
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/*");
            if (packageName != null) share.setPackage(packageName);

            Intent chooser = Intent.createChooser(share, "Compartilhar com:");

            // Concede permissão para todos os receptores
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
            // Every activity that resolves the share intent itself, not the chooser, is granted
            // both read and write access to the Uri.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageNameResolved = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageNameResolved, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            context.startActivity(chooser);
        }
    }
}
