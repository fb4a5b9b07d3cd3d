// Stand-in for DivKit's map-backed TemplateProvider: a live view of the given map, so templates added later are found too.
package storage;

import java.util.Map;

import template.engine.Template;

public final class TemplateSnapshot implements TemplateResult<Template<?>> {
    public final Map templates;

    public TemplateSnapshot(Map templates) {
        this.templates = templates;
    }

    @Override
    public Template<?> get(String templateId) {
        return (Template<?>) templates.get(templateId);
    }
}
