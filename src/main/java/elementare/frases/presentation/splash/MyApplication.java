/*
 * Runs once per process. It sets AppConfig.isPortuguese from the default locale, creates the
 * shared interstitial manager, gives AdSizeFactory a weak application context, and creates the
 * app-open ad manager that SplashActivity reads.
 */
package elementare.frases.presentation.splash;

import android.app.Application;
import android.os.LocaleList;

import elementare.frases.R;

import java.lang.ref.WeakReference;

import unnamed.AdSizeFactory;
import unnamed.AppConfig;
import unnamed.AppOpenAdManager;
import unnamed.InterstitialAdManager;

public class MyApplication extends Application {
    public static volatile AppOpenAdManager adManager;
    @Override
    public final void onCreate() {
        super.onCreate();

        final String languageCode = LocaleList.getDefault().get(0).getLanguage();
        // Only the language is compared, so every Portuguese region matches. Calling
        // equalsIgnoreCase on the literal means a null language gives false instead of throwing.
        AppConfig.isPortuguese = "pt".equalsIgnoreCase(languageCode);

        final String idIntersticial = getString(R.string.admob_intersticial_usartxt);

        // Cria a instância única do gerenciador de intersticial
        if (InterstitialAdManager.instance == null) {
            // Double-checked locking: the second null check inside the lock stops two threads from
            // both creating an instance.
            synchronized (InterstitialAdManager.class) {
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager.instance = new InterstitialAdManager(this, idIntersticial);
                }
            }
        }

        // The WeakReference alone does not keep the context reachable.
        AdSizeFactory.contextRef = new WeakReference<>(getApplicationContext());

        adManager = new AppOpenAdManager(this);
    }
}
