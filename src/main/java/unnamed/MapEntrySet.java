/*
 * Presents the entries of a multimap's delegate map as a collection. Queries and iteration go to
 * that map or to the multimap. Removal edits the backing storage directly and keeps its total
 * value count in step. Bulk removal and retention first try the generic helpers and fall back to
 * entry-by-entry or key-based work when those throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySet extends AbstractCollectionView {
    public final Multimap multimap;

    public MapEntrySet(Multimap multimap) {
        super(2);
        this.multimap = multimap;
    }

    @Override
    public final void clear() {
        this.multimap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        Collection entrySet = this.multimap.delegate.entrySet();
        entrySet.getClass();
        try {
            // A lookup that throws ClassCastException or NullPointerException is reported as not
            // contained.
            return entrySet.contains(obj);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.multimap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.multimap);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Objects.requireNonNull(entry);
        Object key = entry.getKey();
        // Removing an entry drops its key together with every value collected under it.
        MultimapStorage multimapStorage = this.multimap.storage;
        Map map = multimapStorage.map;
        Object obj2 = null;
        try {
            obj2 = map.remove(key);
        } catch (ClassCastException | NullPointerException unused) {
        }
        Collection collection = (Collection) obj2;
        if (collection != null) {
            int size = collection.size();
            // The removed collection is cleared so any other reference to it sees it empty, and
            // totalSize falls by the number of values it held.
            collection.clear();
            multimapStorage.totalSize -= size;
        }
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            if (collection == null) {
                // Throwing null raises a NullPointerException for a null argument before the
                // helper runs.
                throw null;
            }
            return BitmapShareHelper.removeAllFrom(this, collection);
        } catch (UnsupportedOperationException unused) {
            Iterator it = collection.iterator();
            boolean z = false;
            while (it.hasNext()) {
                // Each entry is removed on its own, and the result is true if any removal
                // succeeded.
                z |= remove(it.next());
            }
            return z;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            if (collection == null) {
                throw null;
            }
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            int size = collection.size();
            int i;
            // Sizes the key set for the expected count. Below 3 the capacity is size + 1. Above
            // that it is ceil(size / 0.75), so 6 gives 8, capped at Integer.MAX_VALUE from 2^30
            // upward.
            if (size < 3) {
                PhraseProvider.checkNonNegative(size, "expectedSize");
                i = size + 1;
            } else {
                i = size < 1073741824 ? (int) Math.ceil(size / 0.75d) : Integer.MAX_VALUE;
            }
            HashSet hashSet = new HashSet(i);
            for (Object obj : collection) {
                // Only entries this view contains contribute their keys, and the multimap then
                // keeps only those keys.
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) obj).getKey());
                }
            }
            return this.multimap.keySet().retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        // Counts the delegate map's entries, not the total number of values.
        return this.multimap.delegate.size();
    }
}
