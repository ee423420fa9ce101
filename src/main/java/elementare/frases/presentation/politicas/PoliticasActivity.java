/*
 * Shows a fixed legal text selected by the "arquivo" intent extra. The value "politicas.pdf" gives
 * the privacy policy, and any other value, including a missing extra, gives the terms of use. Both
 * texts are written in code rather than read from the named file. The toolbar title comes from the
 * "titulo" extra, and the up button finishes the activity.
 */
package elementare.frases.presentation.politicas;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import elementare.frases.R;

import unnamed.EdgeToEdgeHelper;

public class PoliticasActivity extends AppCompatActivity {

    /**
     * Both views are looked up in onCreate and receive their text only there.
     */
    public TextView titleView;
    public TextView contentView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(PoliticasActivity.this);
        EdgeToEdgeHelper.configure(PoliticasActivity.this);
        setContentView(R.layout.activity_politicas);
        EdgeToEdgeHelper.applyInsets(findViewById(R.id.root_container));

        Toolbar toolbar = findViewById(R.id.toolbar_top);
        String pageTitle = getIntent().getStringExtra("titulo");
        // A missing "titulo" extra gives null, and the toolbar is shown without a title.
        toolbar.setTitle(pageTitle);
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        // The action bar can be null, so the up arrow is enabled only when one exists.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        titleView = findViewById(R.id.titulo);
        contentView = findViewById(R.id.conteudo);

        String fileName = getIntent().getStringExtra("arquivo");
        // Calling equals on the literal keeps a null fileName from throwing and sends it to the
        // terms-of-use branch.
        if ("politicas.pdf".equals(fileName)) {
            titleView.setText("Política de Privacidade");
            contentView.setText("1. INFORMAÇÕES QUE COLETAMOS\n" +
                    "\n" +
                    "Dados pessoais:\n" +
                    "\n" +
                    "Este aplicativo não recolhe ou utiliza quaisquer dados pessoais que possam ser utilizados para identificar ou contatá-lo sem o seu consentimento.\n" +
                    "\n" +
                    "Dados não pessoais:\n" +
                    "\n" +
                    "Podemos utilizar ferramentas analíticas de terceiros para coletar dados não pessoais como:\n" +
                    "• tipo de dispositivo\n" +
                    "• versão do sistema\n" +
                    "• região aproximada\n" +
                    "• tempo de uso do aplicativo\n" +
                    "\n" +
                    "2. COMO USAMOS AS INFORMAÇÕES\n" +
                    "\n" +
                    "Podemos utilizar os dados para:\n" +
                    "• fornecer conteúdo personalizado\n" +
                    "• melhorar o serviço\n" +
                    "• testar novos recursos\n" +
                    "• monitorar métricas de uso\n" +
                    "• corrigir problemas técnicos\n" +
                    "\n" +
                    "3. COMPARTILHAMENTO DE INFORMAÇÕES\n" +
                    "\n" +
                    "Não vendemos suas informações para terceiros.\n" +
                    "\n" +
                    "Podemos compartilhar dados com:\n" +
                    "• empresas afiliadas\n" +
                    "• provedores de serviço\n" +
                    "\n" +
                    "4. NOTIFICAÇÕES PUSH\n" +
                    "\n" +
                    "O aplicativo pode enviar notificações sobre atualizações ou datas comemorativas.\n" +
                    "\n" +
                    "5. OUTROS SERVIÇOS\n" +
                    "\n" +
                    "Não somos responsáveis por serviços de terceiros acessados através de links.\n" +
                    "\n" +
                    "6. CONTATO\n" +
                    "\n" +
                    "contato@empresa.example\n" +
                    "\n" +
                    "7. ALTERAÇÕES\n" +
                    "\n" +
                    "Esta política pode ser atualizada periodicamente.");

        } else {
            // This branch covers every value other than "politicas.pdf".
            titleView.setText("Termos de Uso");
            contentView.setText("Ao acessar ou usar o serviço deste aplicativo você concorda com estes termos.\n" +
                    "\n" +
                    "Regras básicas:\n" +
                    "\n" +
                    "1. Você precisa ter pelo menos 13 anos.\n" +
                    "2. Não utilizar o serviço para atividades ilegais.\n" +
                    "3. Você é responsável pelo conteúdo que publica.\n" +
                    "4. Não modificar ou tentar alterar o funcionamento do aplicativo.\n" +
                    "5. Não enviar spam.\n" +
                    "6. Não interferir no funcionamento do serviço.\n" +
                    "\n" +
                    "O descumprimento dessas regras pode resultar no bloqueio do acesso ao serviço.");
        }
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item finishes the activity, which returns to the screen that started
        // it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Every other item is also reported as handled without any action, so none of them reaches
        // default processing.
        return true;
    }
}
