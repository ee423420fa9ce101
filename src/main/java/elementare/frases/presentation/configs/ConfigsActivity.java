/*
 * Shows the about screen: inflates its layout, installs the top toolbar as the action bar with an
 * up arrow, and makes the privacy-policy row respond to clicks. Tapping the up arrow finishes the
 * activity, returning to whichever screen opened it.
 */
package elementare.frases.presentation.configs;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import elementare.frases.R;

import unnamed.PrivacyPolicyClickListener;

public class ConfigsActivity extends AppCompatActivity {

    //region :: Variables
    public static final int DEFAULT_VALUE = 0;
    //endregion

    //region :: Sistema Android
    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);

        setContentView(R.layout.activity_configs);

        Toolbar tb = findViewById(R.id.toolbar_top);
        tb.setTitle("Sobre");
        setSupportActionBar(tb);
        // The action bar can be null, so the up arrow is enabled only when one is present.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RelativeLayout rl_politicas = findViewById(R.id.rl_politicas);
        rl_politicas.setOnClickListener(new PrivacyPolicyClickListener(this, 2));
    }
    //endregion

    //region :: Botão back no actionbar
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so any selection counts as handled, not only home.
        return true;
    }
    //endregion
}
