/*
 * A runtime exception for template failures, carrying an ErrorReason, an optional TemplateNode and
 * optional details alongside the message and cause.
 */
package template.engine;

import templates.TemplateNode;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateException extends RuntimeException {

    public final ErrorReason reason;
    public final TemplateNode node;
    public final String details;

    public TemplateException(ErrorReason reason, String message, Throwable cause, TemplateNode node, String details) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(message, "message");
        this.reason = reason;
        this.node = node;
        this.details = details;
    }

    // The bits of "defaults" mark which of cause, node and details fall back to null
    public TemplateException(ErrorReason reason, String message, Throwable cause, TemplateNode node, String details, int defaults) {
        // Example: defaults 12 sets bits 4 and 8, so cause and node become null while details is
        // kept; other bits are ignored.
        this(reason, message, (defaults & 4) != 0 ? null : cause, (defaults & 8) != 0 ? null : node, (defaults & 16) != 0 ? null : details);
    }
}
