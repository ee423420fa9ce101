/*
 * A checked exception that only wraps another throwable as its cause.
 */
package unnamed;

public final class ChainedException extends Exception {
    public ChainedException(final Throwable t) {
        super(t);
    }
}
