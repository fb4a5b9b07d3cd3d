// Stand-in for shaded Guava's RegularImmutableMap: a read-only map over an array of alternating keys and values.
package app.codec;

public final class ArrayBackedImmutableMap extends AbstractImmutableMap {
    public final Object[] keysAndValues;

    public ArrayBackedImmutableMap(Object[] keysAndValues) {
        this.keysAndValues = keysAndValues;
    }

    @Override
    public Object get(Object key) {
        if (key == null) {
            return null;
        }
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (key.equals(keysAndValues[i])) {
                return keysAndValues[i + 1];
            }
        }
        return null;
    }

    @Override
    public int size() {
        return keysAndValues.length / 2;
    }
}
