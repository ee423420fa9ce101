/*
 * Logging interface with info, warning, error and exception methods; the last three take a
 * LogSubject.
 */
package unnamed;

public interface Logger {
    void logInfo(String msg);
    void logWarning(String msg, LogSubject error);
    void logError(String msg, LogSubject error);
    void logException(LogSubject error, String msg, Throwable exception);
}
