/*
 * Receives the index of the pressed button, and onClickButton ignores it.
 */
package unnamed;

/** Told which rate dialog button was pressed; the app needs nothing more done. */
public final class RateCallback {
    public void onClickButton(int which) {
    }
}
