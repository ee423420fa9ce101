/*
 * A checked exception carrying a message and a cause.
 */
package unnamed;

public final class ConfigLoadException extends Exception {
    public ConfigLoadException(String string, Throwable cause) {
        super(string, cause);
    }
}
