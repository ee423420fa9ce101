/*
 * Adapts a NativeAd.UnconfirmedClickListener to UnconfirmedClickListenerStub, forwarding each
 * callback to the wrapped listener unchanged.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

public final class UnconfirmedClickBinder extends UnconfirmedClickListenerStub {
    public final NativeAd.UnconfirmedClickListener listener;

    public UnconfirmedClickBinder(NativeAd.UnconfirmedClickListener listener) {
        // The interface descriptor string is passed to UnconfirmedClickListenerStub.
        super("com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
        this.listener = listener;
    }

    @Override
    public final void onUnconfirmedClickReceived(String assetName) {
        listener.onUnconfirmedClickReceived(assetName);
    }

    @Override
    public final void onUnconfirmedClickCancelled() {
        listener.onUnconfirmedClickCancelled();
    }
}
