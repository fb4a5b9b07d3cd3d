/*
 * Exposes an error logger and the current template result to callers.
 */
package template.engine;

import storage.TemplateResult;

public interface TemplateProvider {
    ErrorLogger getErrorLogger();

    TemplateResult<Template<?>> getTemplates();
}
