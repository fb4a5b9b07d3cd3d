// Stand-in for DivKit's TemplateProvider: looks a template up by name.
package storage;

public interface TemplateResult<T> {
    T get(String templateId);
}
