/*
 * Drives ShareActivity under Robolectric. A 40×30 JPEG is written to the app cache and its file
 * URI is passed as the "imageUri" extra. Each share button must then start a chooser around an
 * ACTION_SEND image intent whose stream is a provider URI naming a cache copy of that image. The
 * download button is checked against a mounted storage and a media-store entry set up to capture
 * the written bytes. A second activity, with no image and isPortuguese false, checks which buttons
 * show. start and the end of the test both write the static AppConfig.isPortuguese, which other
 * tests also read.
 */
package elementare.frases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import elementare.frases.presentation.share.ShareActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * For the first five entries the indexes line up with PACKAGES; bt_download, at index 5, has
     * no package and is tested on its own.
     */
    private static final int[] BUTTONS = {R.id.bt_whatsapp, R.id.bt_facebook, R.id.bt_instagram, R.id.bt_telegram, R.id.bt_share, R.id.bt_download};
    /**
     * The expected target package for each share button; bt_share maps to null, a chooser with no
     * fixed app.
     */
    private static final String[] PACKAGES = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "org.telegram.messenger", null};

    /**
     * The flag is set before building because the activity reads it during setup. With an image
     * URI the loop below polls up to 500 times 10 ms, about 5 s, idling the main looper each time
     * so that work posted back to it can set loadedBitmap. With a null URI it returns at once.
     */
    private static ShareActivity start(boolean portuguese, String imageUri) throws Exception {
        AppConfig.isPortuguese = portuguese;
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("imageUri", imageUri)).setup().get();
        for (int i = 0; i < 500 && imageUri != null && a.loadedBitmap == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a;
    }

    @Test
    public void sharesAndDownloadsTheLoadedImage() throws Exception {
        Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        File saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), "salva.jpg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            source.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // isPortuguese is true here; the no-image check at the end shows the first four share
        // buttons are hidden when it is false.
        ShareActivity a = start(true, Uri.fromFile(saved).toString());
        // A width of 40 shows the bitmap came from the saved file.
        assertEquals(40, a.loadedBitmap.getWidth());
        for (int id : BUTTONS) {
            assertTrue(a.findViewById(id).isEnabled());
        }
        // Only indexes 0 to 4, the share buttons, are clicked here; each click must queue exactly
        // one chooser.
        for (int i = 0; i < 5; i++) {
            a.findViewById(BUTTONS[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // click.
            Intent chooser = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            // For i = 4 (bt_share) the expected package is null, so no app is fixed.
            assertEquals(PACKAGES[i], send.getPackage());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // The shared URI must use the app's own provider authority, which is read from the
            // id_app_provider string.
            assertEquals(a.getString(R.string.id_app_provider), stream.getAuthority());
            // The URI's last path segment is taken as a file name in the cache directory; decoding
            // that file to width 40 shows the shared copy holds the loaded image.
            assertEquals(40, BitmapFactory.decodeStream(new FileInputStream(new File(a.getCacheDir(), stream.getLastPathSegment()))).getWidth());
        }

        // The gallery: the media store's first new entry, with its file on disk.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Uri entry = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Whatever the activity writes to this entry lands in gallery, so its bytes can be
        // inspected.
        shadowOf(a.getContentResolver()).registerOutputStream(entry, gallery);
        // Any query on the entry gets a row whose columns are all non-null and all read as this
        // fixed file path.
        shadowOf(a.getContentResolver()).setCursor(entry, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public boolean isNull(int column) { return false; }
            @Override public String getString(int column) { return "/sdcard/DCIM/elementare.frases/imagem_.jpg"; }
        });
        a.findViewById(R.id.bt_download).performClick();
        byte[] jpeg = gallery.toByteArray();
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the download wrote compressed JPEG data
        // rather than raw pixels.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertEquals("Imagem baixada! :)", ((TextView) a.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());

        // There is no URI, so start skips polling, and isPortuguese false changes which buttons
        // show.
        ShareActivity plain = start(false, null);
        for (int i = 0; i < 6; i++) {
            // Indexes 0 to 3 (WhatsApp, Facebook, Instagram, Telegram) must be GONE and 4 and 5
            // (share, download) VISIBLE; for example, i = 3 expects GONE and i = 4 expects
            // VISIBLE.
            assertEquals(i < 4 ? View.GONE : View.VISIBLE, plain.findViewById(BUTTONS[i]).getVisibility());
        }
        assertNull(plain.loadedBitmap);
        // Download stays enabled even though no bitmap was loaded.
        assertTrue(plain.findViewById(R.id.bt_download).isEnabled());
        // Resets the static flag so later tests start with it false.
        AppConfig.isPortuguese = false;
    }
}
