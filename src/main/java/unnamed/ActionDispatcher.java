/*
 * Routes callbacks from several unrelated sources to one target object, which each callback casts
 * to the type it expects. Only the insets listener for finishing screens uses kind: 4 finishes a
 * DiariasActivity, and any other value finishes an EditorTextoActivity, first queuing an AdManager
 * task if an ad was shown. The other callbacks ignore kind and treat target as an Animator, a
 * String array of tab titles or a SplashActivity.
 */
package unnamed;

import android.animation.Animator;

import androidx.core.splashscreen.SplashScreen;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import elementare.frases.presentation.diarias.DiariasActivity;
import elementare.frases.presentation.editortexto.EditorTextoActivity;
import elementare.frases.presentation.splash.SplashActivity;

public final class ActionDispatcher implements TabLayoutMediator.TabConfigurationStrategy, ActionListener, AnimatableView.Listener, SplashScreen.KeepOnScreenCondition, BrightnessListener {
    public final int kind;
    /**
     * Its runtime type must match whichever callback is invoked, or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.ActionListener
    public void onFinished(boolean adShown) {
        ClickDispatcher dispatcher;
        switch (this.kind) {
            case 4: {
                DiariasActivity diariasActivity = (DiariasActivity) this.target;
                diariasActivity.finish();
                return;
            }
            default: {
                EditorTextoActivity editorTextoActivity = (EditorTextoActivity) this.target;
                // Cancels any task still queued from an earlier call before posting the new one,
                // so AdManager holds at most one pending ClickDispatcher at a time.
                if (adShown) {
                    AdManager adManager = AdManager.getInstance();
                    adManager.requested = true;
                    dispatcher = new ClickDispatcher(adManager, 1);
                    ClickDispatcher clickDispatcher = adManager.pendingTask;
                    if (clickDispatcher != null) {
                        adManager.handler.removeCallbacks(clickDispatcher);
                    }
                    adManager.pendingTask = dispatcher;
                    adManager.handler.post(dispatcher);
                }
                // Runs whether or not adShown is true; the ad branch only adds the queued task.
                editorTextoActivity.finish();
                return;
            }
        }
    }

    /**
     * Restarts the target Animator each time the view reports its animation ended.
     */
    @Override // com.google.android.material.animation.AnimatableView.Listener
    public void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        String[] titles = (String[]) this.target;
        // Positions other than 0 and 1 leave the tab text unchanged, and index 1 is read only for
        // position 1.
        if (position == 0) {
            tab.setText(titles[0]);
        } else if (position == 1) {
            tab.setText(titles[1]);
        }
    }

    /**
     * The splash stays visible until SplashActivity sets timedOut to true.
     */
    @Override // androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
    public boolean shouldKeepOnScreen() {
        return !((SplashActivity) this.target).timedOut;
    }
}
