/*
 * Binder proxy that passes its IBinder and string straight to BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends BaseBinderProxy {
    public BinderSession(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
