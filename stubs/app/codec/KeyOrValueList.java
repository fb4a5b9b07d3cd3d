// Stand-in for shaded Guava's RegularImmutableMap.KeysOrValuesAsList: every second array slot from offset (0 = keys, 1 = values).
package app.codec;

import java.util.Iterator;

/**
 * Not a List, unlike Guava's ImmutableList version: equals and hashCode stay Object's, and indexOf
 * and subList are absent.
 */
public final class KeyOrValueList extends ReadOnlyCollection {
    public final Object[] keysAndValues;
    public final int offset;
    public final int size;

    public KeyOrValueList(Object[] keysAndValues, int offset, int size) {
        this.keysAndValues = keysAndValues;
        this.offset = offset;
        this.size = size;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return keysAndValues[2 * index + offset];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Iterator iterator() {
        return new ReadOnlyIterator() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                return get(index++);
            }
        };
    }
}
