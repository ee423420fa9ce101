/*
 * Message handler with three behaviors chosen by the constructor and stored in kind, reusing the
 * same four fields for different roles. Kind 0 pings a URL from the message parameters for a
 * weakly held AdSession. Kind 1 forwards messages to a wrapped handler for a weakly held object
 * and unregisters itself once that object is collected. Kind 2 resolves a click URL from a web
 * view asynchronously and reports it through an AdTaskCallback on the default ad executor.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class MessageEventListener implements MessageHandler {
    public final int kind;
    public final Object owner;
    public final Object reference;
    public final Object target;
    public final Object delegate;

    public MessageEventListener(AdSession session, UrlPinger pinger, zzv info, AdResponse response) {
        this.kind = 0;
        this.reference = new WeakReference<>(session);
        this.target = pinger;
        this.delegate = info;
        this.owner = response;
    }

    @Override
    public final void handle(Object obj, Map map) {
        int kind = this.kind;
        Object delegate = this.delegate;
        Object target = this.target;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                AdSession session = (AdSession) ((WeakReference) this.reference).get();
                String url = (String) map.get("");
                // Nothing happens if the session has been collected or the URL is null or empty.
                if (session != null && !TextUtils.isEmpty(url)) {
                    ((UrlPinger) target).ping(url, (zzv) delegate, (AdResponse) owner, session.requestInfo);
                    return;
                }
                return;

            case 1:
                Object referent = ((WeakReference) this.reference).get();
                // The referent is gone, so the listener removes itself from the registry under its
                // event name and stops forwarding.
                if (referent == null) {
                    ((MessageRegistry) owner).removeHandler((String) target, this);
                    return;
                }
                ((MessageHandler) delegate).handle(referent, map);
                return;
            default:
                AdWebView webView = (AdWebView) obj;
                // Params from the ClickConfig are applied to the map before the URL is read from
                // it.
                GmsgUtils.applyParams(map, (ClickConfig) this.reference);
                String clickUrl = (String) map.get("");
                if (clickUrl == null) {
                    zzo.zzi("URL missing from click GMSG.");
                    return;
                }
                ListenableFuture future = GmsgUtils.resolveUrl(webView, clickUrl);
                AdTaskCallback callback = new AdTaskCallback(webView, (AdEventTracker) delegate, (UrlPinger) target, (ClickReporter) owner, 13);
                AdExecutor executor = AdExecutors.defaultExecutor;
                // The callback runs on AdExecutors.defaultExecutor when the resolution future
                // completes.
                future.addListener(new FutureListenerRunnable(0, future, callback), executor);
        }
    }

    public MessageEventListener(ClickConfig config, AdEventTracker tracker, UrlPinger pinger, ClickReporter reporter) {
        this.kind = 2;
        this.reference = config;
        this.delegate = tracker;
        this.target = pinger;
        this.owner = reporter;
    }

    public MessageEventListener(MessageRegistry registry, WeakReference weakReference, String event, MessageHandler handler) {
        this.kind = 1;
        this.owner = registry;
        this.reference = weakReference;
        this.target = event;
        this.delegate = handler;
    }
}
