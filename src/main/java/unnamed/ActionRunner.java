/*
 * Wraps a numbered action and two untyped arguments in one Runnable, so the same class can be
 * handed to executors or to the UI thread. run() casts the arguments as its action code requires,
 * and a mismatch fails with ClassCastException. The actions start the ads SDK, load a cropped
 * image into the editor view model, persist or toggle favourites, attach a permission fragment,
 * and load a shared image in two steps. For the shared image, action 13 decodes the bitmap and
 * then posts a new ActionRunner with action 14 through runOnUiThread to hand the result to the
 * activity. Codes with no case do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.MobileAds;

import elementare.frases.presentation.editorimagem.EditorImagemViewModel;
import elementare.frases.presentation.frases.FrasesViewModel;
import elementare.frases.presentation.share.ShareActivity;
import elementare.frases.presentation.splash.MyApplication;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;

// Runs one of several deferred actions on two arguments, selected by action.
public final class ActionRunner implements Runnable {
    /**
     * Picks the case in run(). The types of first and second depend on it: for example, 13 expects
     * a ShareActivity and a URI string, and 14 expects a ShareActivity and a Bitmap.
     */
    public final int action;
    public final Object first;
    public final Object second;

    public ActionRunner(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Bitmap bitmap;
        // Read only by case 14. It starts true and becomes false when the delivered bitmap is
        // null.
        boolean hasBitmap = true;
        switch (this.action) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.first;
                // The application must be the second argument. The app-open manager is passed to
                // the listener that receives the initialization result.
                MobileAds.initialize((MyApplication) this.second, new AdsInitializationListener(appOpenAdManager));
                return;
            case 3:
                EditorImagemViewModel editorImagemViewModel = (EditorImagemViewModel) this.first;
                Uri uri = (Uri) this.second;
                MutableLiveData<String> mutableLiveData = editorImagemViewModel.errorLiveData;
                try {
                    // ImageDecoder is available from API 28 onward; older devices use the view
                    // model's sampled decode instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        Bitmap decodedBitmap = null;
                        ImageDecoder.Source source = ImageDecoder.createSource(editorImagemViewModel.getApplication().getContentResolver(), uri);
                        try {
                            decodedBitmap = ImageDecoder.decodeBitmap(source, new HeaderDecodedListener());
                        } catch (OutOfMemoryError oom) {
                            System.gc();
                        }
                        bitmap = decodedBitmap;
                    } else {
                        bitmap = editorImagemViewModel.decodeSampledBitmap(uri);
                    }
                    if (bitmap == null) {
                        mutableLiveData.postValue("Nao foi possivel carregar a imagem.");
                    } else {
                        // The orientation is applied before the old base bitmap is released. The
                        // isRecycled check avoids recycling the same bitmap twice.
                        Bitmap oriented = editorImagemViewModel.applyExifOrientation(bitmap, uri);
                        Bitmap previous = editorImagemViewModel.baseBitmap;
                        if (previous != null && !previous.isRecycled()) {
                            editorImagemViewModel.baseBitmap.recycle();
                        }
                        editorImagemViewModel.baseBitmap = oriented;
                        TextImageConfig cropState = editorImagemViewModel.styleConfig;
                        // Both background fields are zeroed before the render request is issued.
                        cropState.backgroundRes = 0;
                        cropState.backgroundColor = 0;
                        // Each successful load takes a fresh number from the atomic render counter
                        // for its render call.
                        editorImagemViewModel.renderImage(editorImagemViewModel.renderVersion.incrementAndGet());
                    }
                } catch (OutOfMemoryError e) {
                    System.gc();
                    Log.e("EditorImagemViewModel", "OOM ao processar imagem cortada", e);
                    mutableLiveData.postValue("Memoria insuficiente para processar imagem.");
                } catch (Exception e2) {
                    Log.e("EditorImagemViewModel", "Erro ao processar imagem cortada: " + e2.getMessage());
                    mutableLiveData.postValue("Erro ao processar imagem.");
                }
                return;
            case 4:
                FavoritesRepository favoritesRepository = (FavoritesRepository) this.first;
                favoritesRepository.writeFavorites((LinkedHashSet) this.second);
                // The "favoritos" entry is removed from the shared static pendingWrites only after
                // writeFavorites returns.
                FavoritesRepository.pendingWrites.remove("favoritos");
                return;
            case 7:
                FrasesViewModel frasesViewModel = (FrasesViewModel) this.first;
                String key = (String) this.second;
                // Throws NullPointerException at this point if the view model argument is null.
                frasesViewModel.getClass();
                FavoritesRepository favoritesRepository2 = new FavoritesRepository(frasesViewModel.getApplication());
                ArrayList arrayList = null;
                // Locks the set so the toggle and the snapshot happen together. Removes the key if
                // present and adds it otherwise, so two runs with the same key cancel out.
                synchronized (frasesViewModel.favorites) {
                    if (frasesViewModel.favorites.contains(key)) {
                        frasesViewModel.favorites.remove(key);
                    } else {
                        frasesViewModel.favorites.add(key);
                    }
                    arrayList = new ArrayList(frasesViewModel.favorites);
                }
                // Saves the copied list outside the lock, so later changes to the set do not
                // affect this write.
                favoritesRepository2.saveFavorites(arrayList);
                return;
            case 12:
                FragmentActivity fragmentActivity = (FragmentActivity) this.first;
                PermissionFragment fragment = (PermissionFragment) this.second;
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, at the cost that the transaction may be lost on restore.
                fragmentActivity.getSupportFragmentManager().beginTransaction().add(fragment, "PERMISSION_FRAGMENT_CHECK").commitAllowingStateLoss();
                return;
            case 13:
                ShareActivity shareActivity = (ShareActivity) this.first;
                String uriString = (String) this.second;
                Bitmap decoded = null;
                try {
                    Uri imageUri = Uri.parse(uriString);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // First pass: read only the image dimensions, without allocating pixels. The
                    // stream is opened a second time because the first one is consumed.
                    options.inJustDecodeBounds = true;
                    try (InputStream stream = shareActivity.getContentResolver().openInputStream(imageUri)) {
                        BitmapFactory.decodeStream(stream, null, options);
                    }
                    int width = options.outWidth;
                    int height = options.outHeight;
                    // The sample size is derived from the measured width and height before the
                    // real decode.
                    options.inSampleSize = AppConfig.calculateSampleSize(width, height);
                    options.inJustDecodeBounds = false;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    try (InputStream stream = shareActivity.getContentResolver().openInputStream(imageUri)) {
                        decoded = BitmapFactory.decodeStream(stream, null, options);
                    }
                } catch (OutOfMemoryError oom) {
                    System.gc();
                } catch (Exception ignored) {
                }
                shareActivity.runOnUiThread(new ActionRunner(14, shareActivity, decoded));
                return;
            case 14:
                ShareActivity shareActivity2 = (ShareActivity) this.first;
                Bitmap loaded = (Bitmap) this.second;
                // If the activity is gone, the bitmap is recycled instead of stored. Otherwise the
                // buttons are enabled only when a bitmap arrived.
                if (shareActivity2.isDestroyed() || shareActivity2.isFinishing()) {
                    if (loaded != null && !loaded.isRecycled()) {
                        loaded.recycle();
                    }
                } else {
                    shareActivity2.loadedBitmap = loaded;
                    if (loaded == null) {
                        hasBitmap = false;
                    }
                    shareActivity2.setButtonsEnabled(hasBitmap);
                }
                return;
        }
    }
}
