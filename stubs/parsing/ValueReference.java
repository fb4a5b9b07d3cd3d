// Stand-in for DivKit's TemplateParsingErrorLogger: passes the failures of one template on to the logger.
package parsing;

import template.engine.ErrorLogger;

public final class ValueReference implements ErrorLogger {
    public final ErrorLogger logger;
    public final String templateId;

    public ValueReference(ErrorLogger logger, String templateId) {
        this.logger = logger;
        this.templateId = templateId;
    }

    @Override
    public void logTemplateError(Exception exception) {
        logger.logTemplateError(exception);
    }

    @Override
    public void logError(Exception exception) {
        // In this stub templateId goes unused, while DivKit's TemplateParsingErrorLogger passes it
        // on with each error.
        logger.logTemplateError(exception);
    }
}
