// Stand-in for Crashlytics' JSON report parsing: its ObjectParser (a) and a reader of any JSON value into maps, lists and scalars.
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonParsing {
    public interface Parser {
        Object a(JsonReader reader) throws IOException;
    }

    public static Object readValue(JsonReader reader) {
        try {
            switch (reader.peek()) {
                case BEGIN_OBJECT: {
                    Map<String, Object> map = new LinkedHashMap<>();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String name = reader.nextName();
                        map.put(name, readValue(reader));
                    }
                    reader.endObject();
                    return map;
                }
                case BEGIN_ARRAY: {
                    List<Object> list = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        list.add(readValue(reader));
                    }
                    reader.endArray();
                    return list;
                }
                case NUMBER: {
                    String text = reader.nextString();
                    if (text.contains(".") || text.contains("e") || text.contains("E")) {
                        return Double.parseDouble(text);
                    }
                    return Long.parseLong(text);
                }
                case BOOLEAN:
                    return reader.nextBoolean();
                case NULL:
                    reader.nextNull();
                    return null;
                default:
                    return reader.nextString();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
