/*
 * Supplies read-only Map behaviour for maps whose contents sit in the keysAndValues array of
 * ArrayBackedImmutableMap. Each view-building method casts this to that class, so another subclass
 * would fail there with ClassCastException. The entry set, key set and values list are built from
 * that array on first request and then kept in transient fields, so they are reused and are
 * rebuilt after deserialization. Lookups go through the subclass's get, and every mutating Map
 * method throws UnsupportedOperationException.
 */
package app.codec;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class AbstractImmutableMap implements Map, Serializable {
    /**
     * Cached entry view, null until entrySet or hashCode first builds it; equals and toString
     * reach it through entrySet.
     */
    @CheckForNull
    public transient EntrySetView entrySetCache;
    @CheckForNull
    public transient KeySetView keySetCache;
    @CheckForNull
    public transient KeyOrValueList valuesCache;

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(@CheckForNull Object obj) {
        // A key counts as present only when get returns non-null, so a key mapped to null would
        // report false.
        return get(obj) != null;
    }

    @Override
    public final boolean containsValue(@CheckForNull Object obj) {
        ReadOnlyCollection values = valuesCache;
        if (values == null) {
            ArrayBackedImmutableMap map = (ArrayBackedImmutableMap) this;
            // Built with the same arguments as in values(), so either method can fill the shared
            // cache first.
            values = this.valuesCache = new KeyOrValueList(map.keysAndValues, 1, 1);
        }
        return values.contains(obj);
    }

    @Override
    public final Set entrySet() {
        EntrySetView entries = entrySetCache;
        if (entries == null) {
            ArrayBackedImmutableMap map = (ArrayBackedImmutableMap) this;
            entries = this.entrySetCache = new EntrySetView(map, map.keysAndValues, 1);
        }
        return entries;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        // Comparing entry sets follows the Map equality contract, so any other Map class holding
        // the same mappings compares equal.
        return entrySet().equals(((Map) obj).entrySet());
    }

    @Override
    @CheckForNull
    public final Object getOrDefault(@CheckForNull Object obj, @CheckForNull Object obj2) {
        Object obj3 = get(obj);
        return obj3 != null ? obj3 : obj2;
    }

    @Override
    public final int hashCode() {
        EntrySetView entries = entrySetCache;
        if (entries == null) {
            ArrayBackedImmutableMap map = (ArrayBackedImmutableMap) this;
            entries = this.entrySetCache = new EntrySetView(map, map.keysAndValues, 1);
        }
        Iterator iterator = entries.iterator();
        int hash = 0;
        // Sums entry hash codes as the Map contract requires, with int overflow wrapping; entries
        // hashing to 3 and 5 give 8.
        while (true) {
            ReadOnlyIterator it = (ReadOnlyIterator) iterator;
            if (!it.hasNext()) {
                return hash;
            }
            Object entry = it.next();
            hash += entry != null ? entry.hashCode() : 0;
        }
    }

    @Override
    public final boolean isEmpty() {
        // Returns false unconditionally, so an instance is expected to hold at least one entry.
        return false;
    }

    @Override
    public final Set keySet() {
        KeySetView keys = keySetCache;
        if (keys == null) {
            ArrayBackedImmutableMap map = (ArrayBackedImmutableMap) this;
            // Wraps the same array as the values list, but with 0 as the second argument where
            // values uses 1.
            keys = this.keySetCache = new KeySetView(map, new KeyOrValueList(map.keysAndValues, 0, 1));
        }
        return keys;
    }

    @Override
    @Deprecated
    @CheckForNull
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    @CheckForNull
    public final Object remove(@CheckForNull Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        // i is a first-entry flag, 1 before the first entry and 0 after it, so ", " goes only
        // before later entries; entries a=1 and b=2 give {a=1, b=2}.
        int i = 1;
        ArgumentChecks.checkNonNegative(1, "size");
        // Initial capacity is min(8, 1073741824) = 8, and the builder grows past it as needed.
        StringBuilder sb = new StringBuilder((int) Math.min(8 * 1, 1073741824));
        sb.append('{');
        for (Map.Entry entry : (Iterable<Map.Entry>) (EntrySetView) entrySet()) {
            if (i == 0) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            i = 0;
        }
        return sb.append('}').toString();
    }

    @Override
    public final Collection values() {
        KeyOrValueList values = valuesCache;
        if (values == null) {
            ArrayBackedImmutableMap map = (ArrayBackedImmutableMap) this;
            values = this.valuesCache = new KeyOrValueList(map.keysAndValues, 1, 1);
        }
        return values;
    }

    @Override
    @CheckForNull
    public abstract Object get(@CheckForNull Object obj);
}
