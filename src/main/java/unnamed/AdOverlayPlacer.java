/*
 * Places ad views into host layouts and overlays a policy web view on the window. placeAdView
 * moves the holder's primary or secondary view into a given ViewGroup, detaching it from any
 * earlier parent first. attachPolicyWebView adds a factory-built view over an ad container's web
 * view through the Activity's WindowManager. applyAlignmentRule pins RelativeLayout params to one
 * corner. The constructor only stores its collaborators, and adSize is taken from the
 * configuration's nativeOptions when the object is built.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzbs;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.internal.ads.zzblh;

import java.util.concurrent.Executor;

public final class AdOverlayPlacer {
    public static final ImageView.ScaleType CENTER_SCALE_TYPE;
    public final zzg adUtils;
    public final AdConfiguration adData;
    public final zzblh adSize;
    public final AdMetadata adConfig;
    public final AdViewHolder viewHolder;
    public final AdViewController webViewProvider;
    public final PolicyViewFactory webViewFactory;
    public final Executor mainExecutor;
    public final Executor backgroundExecutor;
    public final AdLayoutConfig layoutConfig;

    public AdOverlayPlacer(zzj utils, AdConfiguration configuration, AdMetadata metadata, AdViewHolder holder, AdViewController controller, PolicyViewFactory factory, Executor executor, AdExecutor adExecutor, AdLayoutConfig layout) {
        this.adUtils = utils;
        this.adData = configuration;
        this.adSize = configuration.nativeOptions;
        this.adConfig = metadata;
        this.viewHolder = holder;
        this.webViewProvider = controller;
        this.webViewFactory = factory;
        this.mainExecutor = executor;
        this.backgroundExecutor = adExecutor;
        this.layoutConfig = layout;
    }

    /**
     * Uses the RelativeLayout rule constants 9 (left), 10 (top), 11 (right) and 12 (bottom).
     * Alignment 0 gives top-left, 2 bottom-right, 3 bottom-left, and 1 or any other value
     * top-right; for example, alignment 7 falls to the default and gives top-right.
     */
    public static void applyAlignmentRule(RelativeLayout.LayoutParams layoutParams, int alignment) {
        switch (alignment) {
            case 0:
                layoutParams.addRule(10);
                layoutParams.addRule(9);
                break;
            case 1:
            default:
                layoutParams.addRule(10);
                layoutParams.addRule(11);
                break;
            case 2:
                layoutParams.addRule(12);
                layoutParams.addRule(11);
                break;
            case 3:
                layoutParams.addRule(12);
                layoutParams.addRule(9);
                break;
        }
    }

    /**
     * Does nothing for a null container, when zzbs.zzi rejects the context with
     * adConfig.policyConfig, or when the factory or the container's web view is missing. A
     * non-Activity context is only logged. The created view is added with params from zzbs.zzk(),
     * and a WebViewException during creation is logged rather than thrown.
     */
    public final void attachPolicyWebView(AdContainer view) {
        if (view != null) {
            Context context = view.getHostView().getContext();
            if (zzbs.zzi(context, adConfig.policyConfig)) {
                if (context instanceof Activity) {
                    PolicyViewFactory webViewFactory = this.webViewFactory;
                    if (webViewFactory != null && view.getAdWebView() != null) {
                        try {
                            // Looks up the WindowManager by its system service name on the
                            // Activity context.
                            WindowManager windowManager = (WindowManager) context.getSystemService("window");
                            View addedView = webViewFactory.createView(view.getAdWebView(), windowManager);
                            windowManager.addView(addedView, zzbs.zzk());

                        } catch (WebViewException e) {
                            zze.zzb("web view can not be obtained", e);
                        }
                        return;
                    } else {
                        return;
                    }
                }
                zzo.zzd("Activity context is needed for policy validator.");
            }
        }
    }

    /**
     * Returns false and leaves viewGroup untouched when the chosen view is null; otherwise it
     * clears viewGroup and adds the view centered. The field is read under the holder's monitor,
     * so a value set by another thread synchronized on the same holder is seen.
     */
    public final boolean placeAdView(ViewGroup viewGroup, boolean isMainView) {
        AdViewHolder mainView = this.viewHolder;

        View childView;
        if (isMainView) {
            synchronized (mainView) {
                childView = mainView.primaryView;
            }
        } else {
            synchronized (mainView) {
                childView = mainView.secondaryView;
            }
        }

        if (childView == null) {
            return false;
        } else {
            // Android rejects adding a view that already has a parent, so the view is first
            // removed from whatever ViewGroup holds it, which may be a different container from an
            // earlier call.
            viewGroup.removeAllViews();
            if (childView.getParent() instanceof ViewGroup) {
                ((ViewGroup) childView.getParent()).removeView(childView);
            }

            ViewGroup.LayoutParams layoutParams;
            // With the flag on, the view fills the container (-1 is MATCH_PARENT); otherwise it
            // wraps its content (-2 is WRAP_CONTENT). It is centered either way.
            if ((Boolean) zzba.zzc().a(Flags.MATCH_PARENT_AD_VIEW)) {
                layoutParams = new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
            } else {
                layoutParams = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER);
            }
            viewGroup.addView(childView, layoutParams);

            return true;
        }
    }

    static {
        CENTER_SCALE_TYPE = ImageView.ScaleType.CENTER_INSIDE;
    }
}
