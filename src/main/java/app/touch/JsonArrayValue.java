/*
 * Wraps a JSONArray as a template node whose JSON text is the array's toString output, such as
 * [1,"a"].
 */
package app.touch;

import org.json.JSONArray;

import templates.TemplateNode;

public final class JsonArrayValue extends TemplateNode {
    public final JSONArray array;

    public JsonArrayValue(JSONArray array) {
        this.array = array;
    }

    @Override
    public final String asJsonString() {
        String json = this.array.toString();
        return json;
    }
}
