/*
 * Wraps one of three callbacks as a three-argument function object, choosing the callback by the
 * kind fixed at construction. Kind 0 passes the first argument as a Throwable to an error
 * callback, kind 1 releases a canceller, and any other kind disposes the target; every path
 * returns the Unit instance.
 */
package unnamed;

public final class CancellationHandler implements Function3 {
    // Selects which callback invoke() runs.
    public final int kind;
    public final Object target;

    /**
     * The scope argument is not stored, and this form always builds kind 1.
     */
    public CancellationHandler(Canceller canceller, Scope scope) {
        this.kind = 1;
        this.target = canceller;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final Unit instance = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ErrorCallback callback = (ErrorCallback) this.target;
                callback.invoke((Throwable) o);
                return instance;
            }
            case 1: {
                Canceller canceller = (Canceller) this.target;
                // The owner is cleared through the shared OWNER accessor before unlock is called
                // with a null owner.
                Canceller.OWNER.set(canceller, null);
                canceller.unlock(null);
                return instance;
            }
            default: {
                Disposable disposable = (Disposable) this.target;
                disposable.dispose();
                return instance;
            }
        }
    }

    public CancellationHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
