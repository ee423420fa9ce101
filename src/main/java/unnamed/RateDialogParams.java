/*
 * A mutable holder filled field by field. Through the WeakReference, these params alone do not
 * keep the callback alive.
 */
package unnamed;

import java.lang.ref.WeakReference;

/** Texts of the rate dialog and its callback; a null text falls back to its string resource. */
public final class RateDialogParams {
    public String title;
    public String message;
    public String okText;
    public String cancelText;
    public String noText;
    public WeakReference<RateCallback> callbackRef;
}
