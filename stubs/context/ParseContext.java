// Stand-in for DivKit's DivParsingEnvironment: a template binder that holds the template factory and answers from its store.
package context;

import com.applovin.exoplayer2.f0_2;

import storage.TemplateResult;
import storage.TemplateStore;

import template.engine.Template;
import template.engine.TemplateBinder;

public class ParseContext<T extends Template<?>> extends TemplateBinder<T> {
    public final f0_2 parser;

    public ParseContext(TemplateStore templateStore, f0_2 parser) {
        super(templateStore);
        this.parser = parser;
    }

    @Override
    public TemplateResult<Template<?>> getTemplates() {
        return (TemplateResult) templateStore;
    }
}
