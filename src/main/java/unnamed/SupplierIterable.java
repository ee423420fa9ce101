/*
 * Iterable whose every iterator() call invokes the supplier and wraps the iterator it returns in
 * IteratorWrapper.
 */
package unnamed;

import java.util.Iterator;

public final class SupplierIterable implements Iterable, MappedMarker {
    public final Producer supplier;

    public SupplierIterable(Producer supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Iterator iterator() {
        return new IteratorWrapper((Iterator) this.supplier.invoke());
    }
}
