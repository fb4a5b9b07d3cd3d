// Stand-in for DivKit's ParsingEnvironmentImpl: the templates a template may refer to, and its error logger.
package parsing;

import storage.TemplateSnapshot;

public final class ValueReader {
    public final TemplateSnapshot templates;
    public final ValueReference logger;

    public ValueReader(TemplateSnapshot templates, ValueReference logger) {
        this.templates = templates;
        this.logger = logger;
    }
}
