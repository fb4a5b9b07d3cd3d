// Stand-in for shaded Guava's AbstractMapBasedMultimap.WrappedList: one key's values list of a multimap (owner).
package app.codec;

import java.util.Collection;
import java.util.Map;

public final class BackedList {
    public final Map owner;
    public final Object key;
    public Collection backing;

    public BackedList(Map owner, Object key, Collection backing) {
        this.owner = owner;
        this.key = key;
        this.backing = backing;
    }

    /** While empty, picks up a newer collection that the owner holds for the key. */
    public void refreshIfEmpty() {
        // No ancestor here: Guava's version first refreshes a sublist's ancestor collection.
        if (backing.isEmpty()) {
            Collection current = (Collection) owner.get(key);
            if (current != null) {
                backing = current;
            }
        }
    }

    public boolean isEmpty() {
        refreshIfEmpty();
        return backing.isEmpty();
    }

    public void addToOwner() {
        owner.put(key, backing);
    }
}
