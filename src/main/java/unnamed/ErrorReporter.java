/*
 * Reports an error as message plus throwable, or with a float value.
 */
package unnamed;

public interface ErrorReporter {

  void reportError(String message, Throwable throwable);

  void reportThrowable(Throwable throwable, String message, float value);
}
