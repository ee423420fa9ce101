/*
 * Each case turns the target into one deferred UI or ad step. Cases notify an ad state observer,
 * show an app-open ad that was waiting for an activity, trigger redraws, build and load banner ads
 * for the image editor and share screens, and start render or page loads. Banner cases run only
 * when AppConfig.isPortuguese is true. Kinds with no case do nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.motion.MaterialBackOrchestrator;

import elementare.frases.R;
import elementare.frases.presentation.editorimagem.EditorImagemActivity;
import elementare.frases.presentation.editorimagem.EditorImagemViewModel;
import elementare.frases.presentation.frases.FrasesViewModel;
import elementare.frases.presentation.share.ShareActivity;

import java.lang.ref.Reference;

// Runs one of several deferred actions on the target, selected by kind.
public final class ClickDispatcher implements Runnable {
    /**
     * Picks the case and thus the expected type of target. For example, 9 needs an
     * EditorImagemActivity and 19 needs a ShareActivity.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                AdManager adManager = (AdManager) this.target;
                // If the reference is cleared, nothing is notified.
                AdStateObserver listener = (AdStateObserver) adManager.activityRef.get();
                if (listener != null) {
                    listener.onAdStateChanged();
                    return;
                }
                return;
            case 3:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                Reference<Activity> reference = appOpenAdManager.activityRef;
                if (reference == null || appOpenAdManager.pendingAction == null) {
                    return;
                }
                Activity peekActivity = reference.get();
                Runnable pendingAction = appOpenAdManager.pendingAction;
                // Both fields are cleared before anything runs, so a waiting request is consumed
                // only once.
                appOpenAdManager.activityRef = null;
                appOpenAdManager.pendingAction = null;
                // If the activity is unusable, the pending action runs directly instead of an ad
                // being shown.
                if (peekActivity == null || peekActivity.isFinishing() || peekActivity.isDestroyed()) {
                    if (pendingAction != null) {
                        pendingAction.run();
                        return;
                    }
                    return;
                } else {
                    appOpenAdManager.showAdIfAvailable(peekActivity, pendingAction);
                    return;
                }
            case 6:
                ((ColorWheelView) this.target).invalidate();
                return;
            case 7:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 9:
                EditorImagemActivity editorImagemActivity = (EditorImagemActivity) this.target;
                FrameLayout frameLayout = editorImagemActivity.findViewById(R.id.ad_view_container);
                editorImagemActivity.adContainer = frameLayout;
                // The container is stored even when no banner is built.
                if (!AppConfig.isPortuguese || frameLayout == null) {
                    return;
                }
                BaseAdView baseAdView = editorImagemActivity.bannerAd;
                // The previous banner is destroyed before it is replaced, so repeated runs keep
                // only one AdView.
                if (baseAdView != null) {
                    baseAdView.destroy();
                }
                AdView adView = new AdView(editorImagemActivity);
                editorImagemActivity.bannerAd = adView;
                adView.setAdUnitId(editorImagemActivity.getString(R.string.admob_banner_pequeno));
                editorImagemActivity.adContainer.removeAllViews();
                editorImagemActivity.adContainer.addView(editorImagemActivity.bannerAd);
                // The ad size and unit id are set before loadAd, which needs both.
                editorImagemActivity.bannerAd.setAdSize(AdSizeFactory.bannerSize());
                editorImagemActivity.bannerAd.loadAd(new AdRequest.Builder().build());
                return;
            case 10:
                EditorImagemViewModel editorImagemViewModel = (EditorImagemViewModel) this.target;
                // The new render number goes to a RenderTask of mode 1 on the view model's render
                // executor.
                int incrementAndGet = editorImagemViewModel.renderVersion.incrementAndGet();
                editorImagemViewModel.renderExecutor.execute(new RenderTask(editorImagemViewModel, incrementAndGet, 1));
                return;
            case 12:
                FrasesViewModel frasesViewModel = (FrasesViewModel) this.target;
                frasesViewModel.loadPage(frasesViewModel.counter.incrementAndGet());
                return;
            case 16:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 19:
                ShareActivity shareActivity = (ShareActivity) this.target;
                if (AppConfig.isPortuguese) {
                    int h = ScreenUtils.bannerHeightDp(shareActivity);
                    // The height is in dp. 150 and 200 are matched exactly and any other value
                    // uses 250; for example, h = 180 gives the 250 size.
                    if (h == 150) {
                        shareActivity.adSize = AdSizeFactory.fromHeight(150);
                    } else if (h == 200) {
                        shareActivity.adSize = AdSizeFactory.fromHeight(200);
                    } else {
                        shareActivity.adSize = AdSizeFactory.fromHeight(250);
                    }
                    View view = shareActivity.adContainerRef;
                    if (view != null) {
                        // Converts dp to pixels and truncates; for example, h = 200 at density 2.0
                        // gives a minimum of 400 px.
                        view.setMinimumHeight((int) (shareActivity.getResources().getDisplayMetrics().density * h));
                    }
                    // The banner is created only when the container is set; adContainerRef only
                    // sets the minimum height.
                    if (shareActivity.adContainer != null) {
                        BaseAdView baseAdView2 = shareActivity.adView;
                        if (baseAdView2 != null) {
                            baseAdView2.destroy();
                        }
                        AdView adView2 = new AdView(shareActivity);
                        shareActivity.adView = adView2;
                        adView2.setAdUnitId(shareActivity.getResources().getString(R.string.admob_banner_grande));
                        shareActivity.adContainer.removeAllViews();
                        shareActivity.adContainer.addView(shareActivity.adView);
                        AdRequest build = new AdRequest.Builder().build();
                        shareActivity.adView.setAdSize(shareActivity.adSize);
                        shareActivity.adView.loadAd(build);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
