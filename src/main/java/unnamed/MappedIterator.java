/*
 * Iterator that transforms each element in one of two ways. With a Mapper it applies that function
 * to each element; with an EntrySource it wraps each Map.Entry in a MappedEntry tied to this
 * iterator. kind records which constructor ran and so what type function holds.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MappedIterator extends TransformingIterator {

    public final int kind;
    public final Object function;

    public MappedIterator(EntrySource source, Iterator iterator) {
        super(iterator, 0);
        this.kind = 1;
        this.function = source;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Mapper) this.function).apply(obj);
            default:
                Map.Entry entry = (Map.Entry) obj;
                return new MappedEntry(this, entry);
        }
    }

    public MappedIterator(Iterator iterator, Mapper function) {
        super(iterator, 0);
        this.kind = 0;
        this.function = function;
    }
}
