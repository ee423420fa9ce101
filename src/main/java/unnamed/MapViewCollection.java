/*
 * Entry collection over one of three map views, chosen by `kind`. Each override switches on kind
 * and either works with that view's structures directly or defers to EntrySetView. For a
 * SubmapView, contains checks the submap's entries, and remove drops a key's whole collection from
 * the multimap's EnumMap and lowers totalSize by its size. For a FilteredAsMap, size counts by
 * iterating, and bulk removal goes through the multimap's removeEntriesIf. Any other kind iterates
 * the entries of a TransformedEntriesView through its transformer.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewCollection extends EntrySetView {
    // 0: sub-map view, 1: filtered view, 2: transformed view
    public final int kind;
    /**
     * Its runtime class must match kind. Otherwise the casts in these methods throw
     * ClassCastException.
     */
    public final AbstractMap backing;

    public MapViewCollection(AbstractMap map, int kind) {
        super(0);
        this.kind = kind;
        this.backing = map;
    }

    @Override
    public boolean removeAll(Collection<?> mapViewCollection) {
        int rapych = kind;

        switch (rapych) {
            case 0: return super.removeAll(mapViewCollection);
            // Bulk removal for the filtered view: the multimap drops every entry that the
            // InCollectionPredicate matches against the argument.
            case 1: return ((FilteredAsMap) backing).multimap.removeEntriesIf(new InCollectionPredicate(mapViewCollection));
        }

        return super.removeAll(mapViewCollection);
    }

    @Override
    public boolean contains(Object object) {
        int rapych = kind;

        switch (rapych) {
            case 0: {
                Collection entries = ((SubmapView) backing).submap.entrySet();
                Objects.requireNonNull(entries);
                boolean found = false;
                // A foreign or null key is simply not contained.
                try {
                    found = entries.contains(object);
                } catch (ClassCastException | NullPointerException e) {
                }
                return found;
            }
            case 1: return super.contains(object);
        }
        return super.contains(object);
    }

    @Override
    public boolean remove(Object object) {
        boolean rem = true;
        int rapych = kind;

        switch (rapych) {
            case 0: SubmapView submapView = ((SubmapView) backing);
                // contains is checked first, so an entry whose key exists but whose value differs
                // removes nothing and returns false.
                if (!contains(object)) {
                    rem = false;
                } else {
                    Map.Entry entry = (Map.Entry) object;
                    Objects.requireNonNull(entry);
                    MapBackedMultimap multimap = submapView.multimap;
                    Object key = entry.getKey();

                    EnumMap backingMap = multimap.backingMap;
                    Objects.requireNonNull(backingMap);
                    Object removed = null;
                    // A foreign or null key simply removes nothing.
                    try {
                        // This removes every value stored under the key, not just one.
                        removed = backingMap.remove(key);
                    } catch (ClassCastException | NullPointerException e) {
                    }
                    Collection collection = (Collection) removed;
                    if (collection != null) {
                        int count = collection.size();
                        // Clearing the removed collection leaves it empty for any other holder,
                        // and totalSize drops by its former count. For example, a key with 3
                        // values lowers totalSize by 3.
                        collection.clear();
                        multimap.totalSize -= count;
                    }
                }
                break;

            // Kind 1 and any other kind use the inherited removal.
            default: return super.remove(object);
        }

        return rem;
    }

    @Override
    public int size() {
        int rapych = kind;

        switch (rapych) {
            case 0: return super.size();
            case 1:
                // The filtered view keeps no count, so each call walks every filtered entry. The
                // count is kept in a long and then narrowed with PhraseProvider.saturatedCast.
                long size = 0;
                FilteredEntryIterator iterator = new FilteredEntryIterator(this);
                while (iterator.hasNext()) {
                    iterator.next();
                    size++;
                }
                return PhraseProvider.saturatedCast(size);
        }

        return super.size();
    }

    @Override
    public final Map map() {
        int rapych = kind;

        switch (rapych) {
            case 0: return ((SubmapView) backing);
            case 1: return ((FilteredAsMap) backing);
        }
        // Any kind other than 0 or 1 is treated as a TransformedEntriesView.
        return ((TransformedEntriesView) backing);
    }

    @Override
    public final Iterator iterator() {

        int rapych = kind;

        switch (rapych) {
            case 0: SubmapView submapView = ((SubmapView) backing);
                return new SubmapEntryIterator(submapView);
            case 1: return new FilteredEntryIterator(this);
        }

        TransformedEntriesView transformedView = ((TransformedEntriesView) backing);
        Iterator backingEntries = transformedView.fromMap.entrySet().iterator();
        EntryTransformer function = transformedView.transformer;

        // A null transformer fails here, before any iterator is built.
        Objects.requireNonNull(function);
        EntryTransformFunction transformer = new EntryTransformFunction(function);
        // Wraps fromMap's entry iterator together with an EntryTransformFunction built from the
        // view's transformer.
        return new TransformingIterator(backingEntries, transformer);
    }

    @Override
    public boolean retainAll(Collection<?> mapViewCollection) {
        int rapych = kind;

        switch (rapych) {
            case 0: return super.retainAll(mapViewCollection);
            case 1:
                FilteredMultimap multimap = ((FilteredAsMap) backing).multimap;
                InCollectionPredicate inCollection = new InCollectionPredicate(mapViewCollection);
                // retainAll is done as a removal: the predicate is negated, so entries not found
                // in the argument are dropped.
                NegatedPredicate notInCollection = new NegatedPredicate(inCollection);
                return multimap.removeEntriesIf(notInCollection);
        }

        return super.retainAll(mapViewCollection);
    }
}
