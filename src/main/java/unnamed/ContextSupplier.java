/*
 * Creates a new ContextSignalSource on each get() call, pairing the shared default executor with
 * the context from the injected provider and the fixed tag 1.
 */
package unnamed;

import android.content.Context;

public final class ContextSupplier implements ValueFactory {
    public final ValueProvider source;

    public ContextSupplier(ContextProvider contextProvider) {
        this.source = contextProvider;
    }

    @Override
    public final ContextSignalSource get() {
        TaskExecutor executor = SharedExecutors.DEFAULT;
        // The shared executor must be non-null before it is passed on.
        Checks.checkNotNull(executor);
        Context context = ((ContextProvider) this.source).getContext();
        return new ContextSignalSource(executor, context, 1);
    }
}
