// Stand-in for DivKit's JsonTemplate: a parsed template, its type (a built-in block or another template) and that parent template.
package template.engine;

import org.json.JSONObject;

public final class Template<T> {
    public final String type;
    public final JSONObject json;
    public final Template<?> parent;

    public Template(String type, JSONObject json, Template<?> parent) {
        this.type = type;
        this.json = json;
        this.parent = parent;
    }
}
