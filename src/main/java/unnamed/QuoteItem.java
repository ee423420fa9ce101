/*
 * Plain mutable data for one grid tile. ViewClickListener reads its code and title to decide which
 * screen to open.
 */
package unnamed;

import java.util.ArrayList;

/** One tile of a grid: a phrase category or a screen (code), its title and image. */
public final class QuoteItem {
    public String code;
    public String title;
    public String thumb;
    public int iconRes;
    public ArrayList<String> themes = new ArrayList<>();
}
