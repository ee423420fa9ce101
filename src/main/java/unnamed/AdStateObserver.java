/*
 * It has no parameters, so an observer reads the current state itself.
 */
package unnamed;

// A screen that reads AdManager's state again when it changes.
public interface AdStateObserver {
    void onAdStateChanged();
}
