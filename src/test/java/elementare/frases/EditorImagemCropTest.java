/*
 * Walks the editor's background picker end to end. choose opens the image dialog and returns the
 * intent it launched, and the test answers that intent with a result. The editor then starts a
 * crop, which crop runs before handing its result back. Only a successful pick followed by a
 * successful crop changes the background; every other outcome must leave the view model as it was.
 * The test also checks the cropped file's format and size, the load failure for a camera picture,
 * and that destroying the activity removes its cache files.
 */
package elementare.frases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.yalantis.ucrop.UCropActivity;

import elementare.frases.presentation.editorimagem.EditorImagemActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorImagemCropTest {

    /** "Selecionar imagem": item 0 the gallery, 1 the camera; returns the intent it launched. */
    private static Intent choose(EditorImagemActivity a, int item) {
        a.findViewById(R.id.rl_camera).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, 0);
        // Takes the intent from the started-for-result queue, so each call consumes exactly one
        // launch; if nothing was started, the null result makes it throw.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** Runs the crop the editor started and hands its result back. */
    private static void crop(EditorImagemActivity a) {
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), request.getComponent().getClassName());
        // Only create() is run; whatever result code and data the crop activity has set by then
        // are what the editor receives.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, request).create().get();
        shadowOf(a).receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void pickedImageIsCroppedAndBecomesTheBackground() throws Exception {
        EditorImagemActivityTest.resetFileProvider();
        // Registers an activity for ACTION_PICK on the external images URI, so the gallery choice
        // has something to resolve to.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.galeria";
        gallery.activityInfo.name = "com.galeria.Pick";
        ActivityController<EditorImagemActivity> controller = Robolectric.buildActivity(EditorImagemActivity.class,
                new Intent().putExtra("frase", "Oi")).setup();
        EditorImagemActivity a = controller.get();
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        // The first render is captured before any pick so the later render of the new background
        // can be told apart from it.
        Bitmap first = EditorImagemActivityTest.nextRender(a, null);
        File picked = new File(a.getFilesDir(), "foto.png");
        // An 800×600 solid red PNG; because it is not square, the 500×500 file checked below can
        // only come from the crop.
        Bitmap red = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) { red.compress(Bitmap.CompressFormat.PNG, 100, out); }

        // A cancelled pick and a cancelled crop change nothing.
        shadowOf(a).receiveResult(choose(a, 0), Activity.RESULT_CANCELED, null);
        // A cancelled pick starts no crop.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        shadowOf(a).receiveResult(choose(a, 0), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // An OK pick does start the crop; answering that with RESULT_CANCELED must leave
        // baseBitmap null and the default fundo_1 background.
        Intent cancelled = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(cancelled, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.viewModel.baseBitmap);
        assertEquals(R.drawable.fundo_1, a.viewModel.styleConfig.backgroundRes);

        shadowOf(a).receiveResult(choose(a, 0), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop(a);
        // The crop output lands in the cache dir under a cropped_ prefix; decoding only the bounds
        // is enough to read its size and MIME type.
        File[] cropped = a.getCacheDir().listFiles((dir, name) -> name.startsWith("cropped_"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(cropped[0])) { BitmapFactory.decodeStream(in, null, bounds); }
        assertEquals(500, bounds.outWidth);
        assertEquals(500, bounds.outHeight);
        assertEquals("image/jpeg", bounds.outMimeType);
        Bitmap shown = EditorImagemActivityTest.nextRender(a, first);
        // Red halved: 255 becomes 127 in the corner pixel, the same darkening applied to fundo_1,
        // within near's tolerance of 3.
        assertTrue(EditorImagemActivityTest.near(Color.rgb(127, 0, 0), shown.getPixel(2, 2)));

        // The camera's picture, in the cache through the FileProvider, cannot be decoded: a toast.
        Intent capture = choose(a, 1);
        // The camera is handed a content URI; its last path segment names the file in the cache
        // dir, which is then filled with bytes that are not an image.
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        Files.write(new File(a.getCacheDir(), photo.getLastPathSegment()).toPath(), "nao e imagem".getBytes());
        // The camera returns OK with no data because the picture goes to EXTRA_OUTPUT; the crop is
        // still started and run.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        crop(a);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Nao foi possivel carregar a imagem.", ShadowToast.getTextOfLatestToast());
        // The red background from the earlier crop survives the failed load.
        assertNotNull(a.viewModel.baseBitmap);

        // Destroying the activity must leave no cropped_ or camera_ files in the cache.
        controller.pause().stop().destroy();
        assertEquals(0, a.getCacheDir().listFiles((dir, name) -> name.startsWith("cropped_") || name.startsWith("camera_")).length);
    }
}
