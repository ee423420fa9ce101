/*
 * Keeps a list of futures, either a one-element list built from a source or a list passed in
 * directly. It attaches one callback to each future, using an error mapper built with 11 and the
 * shared inline executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PendingFutures implements CallbackRegistrant {

    public final List futures;

    public PendingFutures(Source source) {
        // singletonList is immutable, so this form holds exactly one future.
        this.futures = Collections.singletonList(
                AdSizeFactory.toFuture(source));
    }

    public PendingFutures(List futureList) {
        this.futures = futureList;
    }

    @Override
    public final void addCallbacks() {
        Iterator it = futures.iterator();
        while (it.hasNext()) {
            ListenableFuture future = (ListenableFuture) it.next();
            ErrorMapper mapper = new ErrorMapper(11);
            InlineExecutor executor = InlineExecutor.INSTANCE;
            AdSizeFactory.addCallback(future, mapper, executor);
        }
    }
}
