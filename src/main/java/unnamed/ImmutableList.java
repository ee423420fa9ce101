/*
 * Holds a fixed, null-free list backed by an array. Factory methods copy elements into a fresh
 * array, check that none is null, and go through construct, which returns the shared EMPTY list
 * for zero length. Every mutator throws UnsupportedOperationException. Reads are index-based via
 * get and size, and iteration, equality and hashing are built on them. subList returns a view over
 * this list except at the empty and full bounds.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Shared by every empty list, so listIterator on an empty list allocates nothing.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    public static RegularImmutableList of(Object obj) {
        Object[] objArr = {obj};
        ScreenUtils.checkElementsNotNull(1, objArr);
        return construct(1, objArr);
    }

    public static RegularImmutableList of(Object obj, Object obj2) {
        Object[] objArr = {obj, obj2};
        ScreenUtils.checkElementsNotNull(2, objArr);
        return construct(2, objArr);
    }

    /**
     * Other collections are copied through toArray and checked for nulls. An immutable collection
     * reuses its list view, which is copied into a fresh array only when it reports itself as a
     * partial view.
     */
    public static ImmutableList copyOf(Collection collection) {
        if (!(collection instanceof ImmutableCollection)) {
            Object[] array = collection.toArray();
            int length = array.length;
            ScreenUtils.checkElementsNotNull(length, array);
            return construct(length, array);
        }
        ImmutableList list = ((ImmutableCollection) collection).asList();
        if (list.isPartialView()) {
            Object[] array2 = list.toArray(ImmutableCollection.EMPTY_ARRAY);
            list = construct(array2.length, array2);
        }
        return list;
    }

    public static RegularImmutableList copyOfArray(Object[] objArr) {
        if (objArr.length == 0) {
            return RegularImmutableList.EMPTY;
        }
        // The array is cloned so later writes to the caller's array cannot change the list.
        Object[] objArr2 = (Object[]) objArr.clone();
        int length = objArr2.length;
        ScreenUtils.checkElementsNotNull(length, objArr2);
        return construct(length, objArr2);
    }

    public static RegularImmutableList construct(int i, Object[] objArr) {
        if (i == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList(i, objArr);
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final ReadOnlyIterator unmodifiableIterator() {
        return listIterator(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Sizes must match first. Random-access lists are then compared index by index; others are
        // walked in lockstep, and both must run out together.
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!Objects.equals(get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                ListIteratorBase listIterator = listIterator(0);
                Iterator it = list.iterator();
                while (listIterator.hasNext()) {
                    if (!it.hasNext() || !Objects.equals(listIterator.next(), it.next())) {
                        return false;
                    }
                }
                return !it.hasNext();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Elements are never null, since every factory checks them, so no null guard is
            // needed. For example, the list [a] hashes to 31 + a.hashCode().
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final ImmutableList asList() {
        return this;
    }

    @Override
    public final int indexOf(Object obj) {
        // A null argument always gives -1, because the list holds no nulls.
        if (obj != null) {
            int size = size();
            for (int i = 0; i < size; i++) {
                if (obj.equals(get(i))) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public int copyIntoArray(Object[] objArr, int i) {
        // Writes the elements starting at offset i and returns the next free index. For example,
        // three elements written at offset 2 return 5.
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            objArr[i + i2] = get(i2);
        }
        return i + size;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj != null) {
            for (int size = size() - 1; size >= 0; size--) {
                if (obj.equals(get(size))) {
                    return size;
                }
            }
            return -1;
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ImmutableListIterator listIterator(int i) {
        // Positions from 0 to size inclusive are allowed.
        BitmapShareHelper.checkPositionIndex(i, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, i);
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        BitmapShareHelper.checkPositionIndexes(i, i2, size());
        // i3 is the view length. For example, subList(1, 4) on a five-element list gives a
        // three-element view starting at index 1.
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, i, i3);
    }

    public static RegularImmutableList of(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, Object obj11, Object obj12, Object... objArr) {
        // The twelve fixed arguments fill slots 0 to 11 and the varargs follow from slot 12, so
        // the length is 12 plus the varargs count.
        int length = objArr.length + 12;
        Object[] objArr2 = new Object[length];
        objArr2[0] = obj;
        objArr2[1] = obj2;
        objArr2[2] = obj3;
        objArr2[3] = obj4;
        objArr2[4] = obj5;
        objArr2[5] = obj6;
        objArr2[6] = obj7;
        objArr2[7] = obj8;
        objArr2[8] = obj9;
        objArr2[9] = obj10;
        objArr2[10] = obj11;
        objArr2[11] = obj12;
        System.arraycopy(objArr, 0, objArr2, 12, objArr.length);
        ScreenUtils.checkElementsNotNull(length, objArr2);
        return construct(length, objArr2);
    }

    public static RegularImmutableList of(Long l, Long l2, Long l3, Long l4, Long l5) {
        Object[] objArr = {l, l2, l3, l4, l5};
        ScreenUtils.checkElementsNotNull(5, objArr);
        return construct(5, objArr);
    }
}
