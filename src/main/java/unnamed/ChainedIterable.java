/*
 * Supplies iterators in one of two modes fixed by the constructor. Mode 0 returns the iterator of
 * a single stored iterable. Mode 1 wraps a lazy iterator, sized to an array of iterables, in a
 * builder that starts in its initial state. The sources field holds an Iterable or an Iterable[],
 * and iterator() casts it according to mode.
 */
package unnamed;

import java.util.Iterator;

public final class ChainedIterable extends BaseIterable {

    public final int mode;
    public final Object sources;

    /**
     * Iterates only the second iterable; the first one is handed to the base class.
     */
    public ChainedIterable(Iterable source, Iterable join) {
        super(source);
        this.mode = 0;
        this.sources = join;
    }

    /**
     * Array form: the base class gets nothing and mode 1 selects the lazy path.
     */
    public ChainedIterable(Iterable[] from) {
        super();
        this.mode = 1;
        this.sources = from;
    }

    @Override
    public final Iterator iterator() {
        int i = this.mode;
        Object source = this.sources;
        switch (i) {
            case 0:
                return ((Iterable) source).iterator();
            default:
                // The lazy iterator receives this instance and the array length, so an empty array
                // gives it a length of 0.
                LazyIterator lazyIterator = new LazyIterator(this, ((Iterable[]) source).length);
                IteratorBuilder iteratorBuilder = new IteratorBuilder();
                // A fresh builder is made on every call, so each iterator starts in the INITIAL
                // state with its own delegate.
                iteratorBuilder.state = IteratorMode.INITIAL;
                iteratorBuilder.delegate = lazyIterator;
                return iteratorBuilder;
        }
    }
}
