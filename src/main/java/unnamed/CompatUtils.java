/*
 * Static helpers for newer platform types: the ordinal of each ICU DateFormat.HourCycle constant,
 * a cast to OnBackInvokedCallback, and registration of a back callback.
 */
package unnamed;

import android.icu.text.DateFormat;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class CompatUtils {

    public static int getHourCycle24() {
        // An ordinal is the constant's position in the platform enum's declaration order, not its
        // hour value.
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    public static int getHourCycle11() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static int getHourCycle12() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static int getHourCycle23() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static OnBackInvokedCallback toBackCallback(Object object) {
        return (OnBackInvokedCallback) object;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, androidx.appcompat.app.b callback) {
        // PRIORITY_OVERLAY makes this callback receive back events ahead of callbacks registered
        // at default priority.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
