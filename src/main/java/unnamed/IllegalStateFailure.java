/*
 * An IllegalStateException that carries only a message, passed to the superclass.
 */
package unnamed;

public final class IllegalStateFailure extends IllegalStateException {
    public IllegalStateFailure(String message) {
        super(message);
    }
}
