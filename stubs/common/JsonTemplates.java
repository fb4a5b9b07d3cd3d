// Stand-in for DivKit's DivTemplate factory: a template's "type" must name a built-in block or a template already parsed.
package common;

import app.touch.JsonObjectValue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

import parsing.ValueReader;

import template.engine.ErrorReason;
import template.engine.Template;
import template.engine.TemplateException;

public final class JsonTemplates {
    public interface Factory {
        Template create(ValueReader env, boolean topLevel, JSONObject json);
    }

    private static final Set<String> BUILT_IN_TYPES = new HashSet<>(Arrays.asList(
            "container", "custom", "gallery", "gif", "grid", "image", "indicator", "input", "pager",
            "select", "separator", "slider", "state", "tabs", "text", "video"));

    public static final Factory factory = (env, topLevel, json) -> {
        String type = json.optString("type", null);
        if (type == null) {
            throw new TemplateException(ErrorReason.MISSING_VALUE, "Value for key 'type' is missing", null, new JsonObjectValue(json), null);
        }
        Template<?> parent = env.templates.get(type);
        if (parent == null && !BUILT_IN_TYPES.contains(type)) {
            throw new TemplateException(ErrorReason.MISSING_TEMPLATE, "Template '" + type + "' is not found", null, new JsonObjectValue(json), null);
        }
        // Keeps the raw JSON in one generic Template instead of parsing the block's fields into
        // DivKit's typed templates.
        return new Template<>(type, json, parent);
    };
}
