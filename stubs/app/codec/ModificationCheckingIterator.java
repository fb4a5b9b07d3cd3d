// Stand-in for shaded Guava's WrappedCollection.WrappedIterator: iterates a BackedList, failing once the list was replaced.
package app.codec;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

public class ModificationCheckingIterator implements Iterator {
    public final BackedList list;
    public final Iterator delegate;
    private final Collection originalBacking;

    public ModificationCheckingIterator(BackedList list) {
        this(list, list.backing instanceof List ? ((List) list.backing).listIterator() : list.backing.iterator());
    }

    public ModificationCheckingIterator(BackedList list, Iterator delegate) {
        this.list = list;
        this.delegate = delegate;
        this.originalBacking = list.backing;
    }

    public void checkForModification() {
        list.refreshIfEmpty();
        if (list.backing != originalBacking) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        checkForModification();
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        checkForModification();
        return delegate.next();
    }

    @Override
    public void remove() {
        checkForModification();
        // Only the backing shrinks: Guava's version also lowers the multimap's total size and
        // drops a key left empty.
        delegate.remove();
    }
}
