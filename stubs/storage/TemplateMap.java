// Stand-in for DivKit's InMemoryTemplateProvider: the templates kept in memory, by name.
package storage;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TemplateMap<T> implements TemplateResult<T> {
    public final Map templates = new LinkedHashMap();

    @Override
    public T get(String templateId) {
        return (T) templates.get(templateId);
    }
}
