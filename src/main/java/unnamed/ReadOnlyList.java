/*
 * Abstract List base for read-only lists. Every index-based mutator (add, addAll, remove, set)
 * throws UnsupportedOperationException. Equality, hashing and index searches are built on size()
 * and the iterators, which walk the list through ReadOnlyIterator and ReadOnlyListIterator.
 * Elements are compared with BitmapShareHelper.areEqual.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {
    private static final int maxArraySize = 2147483639;
    public static final ReadOnlyListCompanion Companion = new ReadOnlyListCompanion();

    public ReadOnlyList() {
    }

    @Override
    public void add(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any List can be equal, not just another ReadOnlyList, as the List contract requires.
        if (!(obj instanceof List)) {
            return false;
        }
        ReadOnlyListCompanion companion = Companion;
        Collection other = (Collection) obj;
        companion.getClass();
        // Sizes are compared first, so the loop never runs out of elements in the other list; two
        // empty lists are equal.
        if (size() == other.size()) {
            Iterator otherIterator = other.iterator();
            Iterator<Object> it = iterator();
            do {
                if (!it.hasNext()) {
                    return true;
                }
            } while (BitmapShareHelper.areEqual(it.next(), otherIterator.next()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        Companion.getClass();
        Iterator<Object> it = iterator();
        int i = 1;
        while (it.hasNext()) {
            Object next = it.next();
            // Follows the List hash rule: starting at 1, each step multiplies by 31 and adds the
            // element hash (0 for null). For example, [1, 2] gives 1·31+1 = 32, then 32·31+2 =
            // 994.
            i = (i * 31) + (next != null ? next.hashCode() : 0);
        }
        return i;
    }

    @Override
    public int indexOf(Object obj) {
        Iterator<Object> it = iterator();
        int i = 0;
        while (it.hasNext()) {
            if (BitmapShareHelper.areEqual(it.next(), obj)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public Iterator<Object> iterator() {
        return new ReadOnlyIterator(this, 0);
    }

    @Override
    public int lastIndexOf(Object obj) {
        // Starts past the last element and walks backwards, so the first match found is the last
        // one.
        ListIterator<Object> listIteratorListIterator = listIterator(size());
        while (listIteratorListIterator.hasPrevious()) {
            if (BitmapShareHelper.areEqual(listIteratorListIterator.previous(), obj)) {
                // After previous(), nextIndex() is the index of the element just returned. For [a,
                // b, a], searching for a returns 2.
                return listIteratorListIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public ListIterator<Object> listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object set(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List<Object> subList(int i, int i2) {
        // The bounds are passed unchecked to ReadOnlySubList.
        return new ReadOnlySubList(this, i, i2);
    }

    @Override
    public ListIterator<Object> listIterator(int i) {
        return new ReadOnlyListIterator(this, i);
    }

    public ReadOnlyList(int i) {
    }
}
