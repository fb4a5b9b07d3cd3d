// Stand-in for shaded Guava's ImmutableCollection: a collection that refuses every change.
package app.codec;

import java.util.AbstractCollection;
import java.util.Collection;

/**
 * Guava's ImmutableCollection also rejects removeAll and retainAll; these inherit
 * AbstractCollection's.
 */
public abstract class ReadOnlyCollection extends AbstractCollection {
    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
