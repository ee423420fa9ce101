/*
 * Builds an image that shows a phrase. The launching intent supplies the starting text and size,
 * all style state lives in EditorImagemViewModel, and the screen displays whatever bitmap the
 * ViewModel publishes through LiveData. Each toolbar button goes to EditorOptionsClickListener
 * with its own selector, 0 through 8. Camera, crop and crop-return results come back through three
 * launchers that use ActivityResultHandler. startCrop sends a source image to uCrop, which writes
 * a square JPEG into the cache directory. Share saves the current bitmap to a URI and opens
 * ShareActivity, and onDestroy releases the banner and deletes the cache files that
 * CacheFileFilter accepts.
 */
package elementare.frases.presentation.editorimagem;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import elementare.frases.R;
import elementare.frases.presentation.share.ShareActivity;

import java.io.File;

import unnamed.ActivityResultHandler;
import unnamed.BitmapShareHelper;
import unnamed.CacheFileFilter;
import unnamed.ClickDispatcher;
import unnamed.EdgeToEdgeHelper;
import unnamed.EditorOptionsClickListener;
import unnamed.LiveDataObserver;

public class EditorImagemActivity extends AppCompatActivity{

    public static final int CODIGO_COMPARTILHAMENTO = 0;
    private static final String LOG_TAG = "EditorImagemActivity";

    /**
     * The ViewModel outlives configuration changes, so the style and the rendered bitmap survive
     * rotation.
     */
    public EditorImagemViewModel viewModel;
    public ImageView editorImageView;
    public FrameLayout adContainer;
    public AdView bannerAd;
    public ActivityResultLauncher<Uri> cameraLauncher;
    public ActivityResultLauncher<Intent> cropLauncher;
    public ActivityResultLauncher<Intent> cropReturnLauncher;
    public Uri imageUri;

    @Override public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        EdgeToEdgeHelper.configure(this);
        setContentView(R.layout.activity_editor_imagem);
        EdgeToEdgeHelper.applyInsets(findViewById(R.id.root_container));

        // Scoped to this activity, the provider returns the same instance when the activity is
        // recreated.
        viewModel = new ViewModelProvider(this).get(EditorImagemViewModel.class);

        Toolbar toolbar = findViewById(R.id.toolbar_top);
        toolbar.setTitle("Criar Imagem");
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        editorImageView = findViewById(R.id.image_view);
        HorizontalScrollView barraFerramentas = findViewById(R.id.rl_editor);
        barraFerramentas.setBackgroundColor(getColor(R.color.colorPrimary));

        RelativeLayout botaoGaleria       = findViewById(R.id.rl_galeria);
        RelativeLayout botaoCamera        = findViewById(R.id.rl_camera);
        RelativeLayout botaoCorFundo      = findViewById(R.id.rl_cor_fundo);
        RelativeLayout botaoTamanho       = findViewById(R.id.rl_tamanho);
        RelativeLayout botaoPosicao       = findViewById(R.id.rl_posicao);
        RelativeLayout botaoFonte         = findViewById(R.id.rl_fonte);
        RelativeLayout botaoEditarTexto   = findViewById(R.id.rl_editar_texto);
        RelativeLayout botaoCorTexto      = findViewById(R.id.rl_cor_texto);
        RelativeLayout botaoBrilhoImagem  = findViewById(R.id.rl_brilho_imagem);

        botaoGaleria.setOnClickListener(new EditorOptionsClickListener(this, 1));
        botaoCamera.setOnClickListener(new EditorOptionsClickListener(this, 2));
        botaoCorFundo.setOnClickListener(new EditorOptionsClickListener(this, 3));
        botaoTamanho.setOnClickListener(new EditorOptionsClickListener(this, 4));
        botaoPosicao.setOnClickListener(new EditorOptionsClickListener(this, 5));
        botaoFonte.setOnClickListener(new EditorOptionsClickListener(this, 6));
        botaoEditarTexto.setOnClickListener(new EditorOptionsClickListener(this, 7));
        botaoCorTexto.setOnClickListener(new EditorOptionsClickListener(this, 8));
        botaoBrilhoImagem.setOnClickListener(new EditorOptionsClickListener(this, 0));

        // Launchers must be registered while the activity is being created, before it starts,
        // which is why all three are set up here. The integer picks how the shared handler treats
        // each result.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultHandler(this, 0));
        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));
        cropReturnLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 2));

        // Observers are bound to this lifecycle, so they receive values only while the screen is
        // at least started. Values posted from other threads arrive on the main thread.
        viewModel.bitmapLiveData.observe(this, new LiveDataObserver(this, 0));
        viewModel.errorLiveData.observe(this, new LiveDataObserver(this, 1));

        // post() queues the task on the view's message queue, so it runs after onCreate returns
        // rather than during it.
        findViewById(R.id.sv_editor).post(new ClickDispatcher(this, 9));

        // This runs only on first creation. After a configuration change, the ViewModel still
        // holds the text and bitmap, and re-reading the extras would overwrite edits. A missing
        // "frase" extra gives empty text; a missing "fonte_size" keeps the size of 34.
        if (savedInstanceState == null) {
            String fraseInicial = getIntent().getStringExtra("frase");
            viewModel.styleConfig.text = fraseInicial != null ? fraseInicial : "";
            viewModel.styleConfig.textSize = getIntent().getIntExtra("fonte_size", viewModel.styleConfig.textSize);
            // Goes through the debounced scheduler, so the first render starts after its 250 ms
            // delay.
            viewModel.scheduleRender();
        }
    }

    public void startCrop(Uri sourceUri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle("Cortar Imagem");
        // The three arguments set which gestures each of uCrop's tabs allows.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(95);
        options.setMaxScaleMultiplier(7.0f);
        // This caps the decoded size uCrop works with, while withMaxResultSize below caps the
        // saved result at 500x500 with a 1:1 ratio.
        options.setMaxBitmapSize(1500);

        // The timestamp gives each crop a new file name, so an earlier result is never reused. The
        // cache directory is cleaned in onDestroy.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));

        Intent intent = UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .withAspectRatio(1, 1)
                .withMaxResultSize(500, 500)
                .getIntent(EditorImagemActivity.this);

        // The read grant lets the crop activity open a source URI it could not otherwise read.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropLauncher.launch(intent);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_editor_imagem, menu);
        return true;
    }

    /**
     * Returns true for every item, handled or not.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home){
            finish();
        } else if (itemId == R.id.action_share) {
            try {
                // A missing bitmap and a null share URI both lead to "Imagem nao disponivel.",
                // while an exception thrown while saving leads to the separate sharing-error
                // toast.
                if(viewModel.bitmapLiveData.getValue() != null){
                    Intent intent = new Intent(this, ShareActivity.class);
                    Uri shareUri = BitmapShareHelper.saveToShareUri(this, viewModel.bitmapLiveData.getValue());
                    if (shareUri != null) {
                        intent.putExtra("imageUri", shareUri.toString());
                        startActivity(intent);
                    } else Toast.makeText(this, "Imagem nao disponivel.", Toast.LENGTH_SHORT).show();
                }else Toast.makeText(this, "Imagem nao disponivel.", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(this, "Erro ao compartilhar imagem.", Toast.LENGTH_SHORT).show();
            }
        }

        return true;
    }

    @Override public void onResume() {
        super.onResume();
        if (bannerAd != null) bannerAd.resume();
    }

    @Override public void onPause() {
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }

    /**
     * The return value of each delete is ignored. Any exception stops the loop and is only logged,
     * so super.onDestroy() still runs.
     */
    @Override public void onDestroy() {
        if (bannerAd != null) { bannerAd.destroy(); bannerAd = null; }
        if (adContainer != null) { adContainer.removeAllViews(); adContainer = null; }
        try {
            File cacheDir = getCacheDir();
            File[] files = cacheDir.listFiles(new CacheFileFilter());
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Erro ao limpar cache: " + e.getMessage());
        }
        super.onDestroy();
    }
}
