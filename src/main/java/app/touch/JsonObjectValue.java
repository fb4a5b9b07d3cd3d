/*
 * Wraps a JSONObject as a template node; asJsonString returns its compact text from toString, such
 * as {"k":1}.
 */
package app.touch;

import org.json.JSONObject;

import templates.TemplateNode;

public final class JsonObjectValue extends TemplateNode {
    public final JSONObject json;

    public JsonObjectValue(JSONObject value) {
        super();
        this.json = value;
    }

    @Override
    public final String asJsonString() {
        String text = this.json.toString();
        return text;
    }
}
