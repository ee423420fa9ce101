/*
 * A single callback, told whether an ad was shown.
 */
package unnamed;

// Told when the interstitial path ends, so the screen can go on.
public interface ActionListener {
    void onFinished(boolean adShown);
}
