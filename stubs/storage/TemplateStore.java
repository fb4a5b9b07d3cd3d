// Stand-in for DivKit's MainTemplateProvider: answers from its in-memory cache.
package storage;

public final class TemplateStore<T> implements TemplateResult<T> {
    public final TemplateMap<T> cache;

    public TemplateStore(TemplateMap<T> cache) {
        this.cache = cache;
    }

    @Override
    public T get(String templateId) {
        return cache.get(templateId);
    }
}
