/*
 * Wraps a list iterator over a BackedList's backing list, which the base class holds as delegate,
 * so traversal and edits pass through the base class modification check first. Insertion through
 * add also tracks the parent: when the list was empty before the insert, parent.addToOwner() runs
 * after it.
 */
package app.codec;

import java.util.List;
import java.util.ListIterator;

/**
 * List iterator over a {@link BackedList}; every call first runs the base class check and then
 * forwards to the wrapped list iterator.
 */
public final class EntryListIterator extends ModificationCheckingIterator implements ListIterator {
    public final BackedList parent;

    public EntryListIterator(BackedList parent) {
        super(parent);
        this.parent = parent;
    }

    @Override
    public final void add(Object o) {
        BackedList thisAsCollection = parent;
        // Read before the insert, because after a successful add the list is no longer empty.
        boolean wasEmpty = thisAsCollection.isEmpty();
        checkForModification();
        ((ListIterator) delegate).add(o);
        thisAsCollection.owner.getClass();
        if (wasEmpty) {
            thisAsCollection.addToOwner();
        }
    }

    @Override
    public final boolean hasPrevious() {
        checkForModification();
        return ((ListIterator) delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        checkForModification();
        return ((ListIterator) delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        checkForModification();
        return ((ListIterator) delegate).previous();
    }

    @Override
    public final int previousIndex() {
        checkForModification();
        return ((ListIterator) delegate).previousIndex();
    }

    @Override
    public final void set(Object o) {
        checkForModification();
        ((ListIterator) delegate).set(o);
    }

    public EntryListIterator(BackedList parent, int index) {
        // Positions the wrapped iterator so the first next() returns the element at index; for
        // example, index 2 starts at the third element. The cast requires backing to be a List.
        super(parent, ((List) parent.backing).listIterator(index));
        this.parent = parent;
    }
}
