/*
 * Catching future whose fallback is a Transformer applied to the caught throwable. Any result,
 * fallback or not, completes this future directly.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class TransformFuture extends CatchingFuture {
    public TransformFuture(ListenableFuture listenableFuture, Class cls, Object obj) {
        super(listenableFuture, cls, obj);
    }

    @Override
    public final Object applyFallback(Object obj, Throwable th) {
        return ((Transformer) obj).apply(th);
    }

    @Override
    public final void setResult(Object obj) {
        complete(obj);
    }
}
