/*
 * Shows the about screen: an edge-to-edge layout and a toolbar titled "Sobre" with an Up arrow.
 * Two rows, terms and policies, get SobreClickListener instances with indices 0 and 1.
 */
package elementare.frases.presentation.sobre;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import elementare.frases.R;

import unnamed.EdgeToEdgeHelper;
import unnamed.SobreClickListener;

public class SobreActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configuração Edge-to-Edge
        EdgeToEdge.enable(this);
        EdgeToEdgeHelper.configure(this);
        setContentView(R.layout.activity_sobre);

        // Aplica os insets no container raiz
        final View rootContainer = findViewById(R.id.root_container);
        EdgeToEdgeHelper.applyInsets(rootContainer);

        final Toolbar toolbar = findViewById(R.id.toolbar_top);
        toolbar.setTitle("Sobre");
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        final RelativeLayout rlTermos = findViewById(R.id.rl_termos);
        rlTermos.setOnClickListener(new SobreClickListener(this, 0));

        final RelativeLayout rlPoliticas = findViewById(R.id.rl_politicas);
        rlPoliticas.setOnClickListener(new SobreClickListener(this, 1));
    }

    /**
     * Returns true for every menu item, so no item ever reaches the superclass. Only the Up arrow
     * has any effect, and it finishes the activity.
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
