package template.engine;

import nodes.TemplateNode;

import wf.k_2;

public final class TemplateException extends RuntimeException {

    public final ErrorReason reason;
    public final TemplateNode node;
    public final String details;

    public TemplateException(ErrorReason reason, String message, Throwable cause, TemplateNode node, String details) {
        super(message, cause);
        k_2.f(reason, "reason");
        k_2.f(message, "message");
        this.reason = reason;
        this.node = node;
        this.details = details;
    }

    // The bits of "defaults" mark which of cause, node and details fall back to null
    public TemplateException(ErrorReason reason, String message, Throwable cause, TemplateNode node, String details, int defaults) {
        // Bits 1 and 2 are never read, so reason and message always pass through; e.g. defaults 24
        // drops node and details but keeps cause.
        this(reason, message, (defaults & 4) != 0 ? null : cause, (defaults & 8) != 0 ? null : node, (defaults & 16) != 0 ? null : details);
    }
}
