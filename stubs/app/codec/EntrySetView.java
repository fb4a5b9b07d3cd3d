// Stand-in for shaded Guava's RegularImmutableMap.EntrySet: the first size entries of the key/value array, read-only.
package app.codec;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Removing an entry that is absent returns false and clear on an empty set does nothing here,
 * unlike Guava's immutable sets, which always throw UnsupportedOperationException.
 */
public final class EntrySetView extends AbstractSet {
    public final ArrayBackedImmutableMap map;
    public final Object[] keysAndValues;
    public final int size;

    public EntrySetView(ArrayBackedImmutableMap map, Object[] keysAndValues, int size) {
        this.map = map;
        this.keysAndValues = keysAndValues;
        this.size = size;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean contains(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        Object value = map.get(entry.getKey());
        return value != null && value.equals(entry.getValue());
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
                    throw new NoSuchElementException();
                }
                int at = 2 * index++;
                return new AbstractMap.SimpleImmutableEntry(keysAndValues[at], keysAndValues[at + 1]);
            }
        };
    }
}
