/*
 * Categories of template failure, carried in TemplateException's reason field.
 */
package template.engine;

public enum ErrorReason {
    MISSING_TEMPLATE,
    MISSING_VALUE,
    MISSING_VARIABLE,
    TYPE_MISMATCH,
    INVALID_VALUE,
    DEPENDENCY_FAILED
}
