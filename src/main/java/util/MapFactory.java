/*
 * The raw HashMap type accepts any key and value; callers cast the result as they need.
 */
package util;

import java.util.HashMap;

/**
 * A new mutable map holding one entry; the encoders use it for a field's annotation properties.
 */
public final class MapFactory {
    public static HashMap create(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
