/*
 * Comparator over two element types chosen by kind, both ordered by a Brazilian Portuguese
 * Collator, so accented letters sort beside their base letter, e.g. É next to E.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/** Alphabetical order in Portuguese: 0 compares QuoteItem titles, 1 compares strings. */
public final class CategoryComparator implements Comparator<Object> {
    public final int kind;
    public final Collator collator = Collator.getInstance(new Locale("pt", "BR"));

    public CategoryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Any kind other than 0 casts both values to String.
        if (kind == 0) return collator.compare(((QuoteItem) a).title, ((QuoteItem) b).title);
        return collator.compare((String) a, (String) b);
    }
}
