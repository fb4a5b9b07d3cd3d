/*
 * Interface for checking a key against a Long value and viewing keys and values.
 */
package app.codec;

import java.util.Map;
import java.util.Set;

public interface KeyedCache {
    boolean containsEntry(Object key, Long expectedValue);

    Map getValues();

    Set getKeys();
}
