// Stand-in for shaded Guava's UnmodifiableIterator: an iterator that refuses remove.
package app.codec;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
