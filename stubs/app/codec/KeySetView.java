// Stand-in for shaded Guava's RegularImmutableMap.KeySet: the map's keys, read-only.
package app.codec;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * Removing an absent key returns false; Guava's immutable sets always throw.
 */
public final class KeySetView extends AbstractSet {
    public final AbstractImmutableMap map;
    public final KeyOrValueList keys;

    public KeySetView(AbstractImmutableMap map, KeyOrValueList keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public boolean contains(Object object) {
        return map.get(object) != null;
    }

    @Override
    public Iterator iterator() {
        return keys.iterator();
    }

    @Override
    public int size() {
        return keys.size();
    }
}
