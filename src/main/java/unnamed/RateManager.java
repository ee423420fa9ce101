/*
 * A static volatile slot that holds the rate prompt's counters and dialog texts. Because it is
 * volatile, an instance stored by one thread is visible to others reading the field.
 */
package unnamed;

import android.content.Context;

/** Settings of the rate prompt; MainActivity.onRestart counts returns and shows the dialog. */
public final class RateManager {
    public static volatile RateManager instance;

    /**
     * This is the Context given at construction, kept as it was passed.
     */
    public final Context context;
    // Days since install, returns counted, and days after "later" before the dialog may show.
    public int installDays;
    public int launchTimes;
    public int remindInterval;
    public final RateDialogParams dialogParams = new RateDialogParams();

    public RateManager(Context context) {
        this.context = context;
    }
}
