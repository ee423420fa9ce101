/*
 * Formats the current date in the device's default time zone as zero-padded year-month-day text.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Today's date as the phrase of the day stores it ("ultima_data"). */
public final class DateUtils {

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
