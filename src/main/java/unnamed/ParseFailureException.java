/*
 * Checked exception with an optional cause and no message of its own.
 */
package unnamed;

public final class ParseFailureException extends Exception {
    public ParseFailureException() {
    }

    public ParseFailureException(Throwable cause) {
        super(cause);
    }
}
