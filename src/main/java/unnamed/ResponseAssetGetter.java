/*
 * Async step that checks an ad web view, then passes along the stored future unchanged. Kind 0
 * only requires a web view; any other kind also requires its video view. Either failure throws
 * AdLoadException with code 1.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ResponseAssetGetter implements AsyncTransform {
    public final int kind;
    public final AdFuture source;

    public ResponseAssetGetter(AdFuture source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final ListenableFuture getAsset(Object sourceObj) throws AdLoadException {
        AdFuture source = this.source;
        AdWebView webView = (AdWebView) sourceObj;
        switch (this.kind) {
            case 0:
                if (webView == null) {
                    throw new AdLoadException(1, "Retrieve Web View from image ad response failed.");
                }
                return source;
            default:
                if (webView == null || webView.getVideoView() == null) {
                    throw new AdLoadException(1, "Retrieve video view in html5 ad response failed.");
                }
                return source;
        }
    }
}
