// Stand-in for DivKit's JsonTopologicalSorting: orders templates after the templates their "type" fields name.
package parsing;

import context.ParseContext;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import template.engine.ErrorLogger;
import template.engine.ErrorReason;
import template.engine.TemplateException;

public final class JsonParser {
    public static Map<String, Set<String>> readDependencies(JSONObject json, ErrorLogger logger, ParseContext env) throws JSONException {
        Map<String, Set<String>> graph = new LinkedHashMap<>();
        Iterator<String> names = json.keys();
        while (names.hasNext()) {
            String name = names.next();
            Object value = json.get(name);
            if (!(value instanceof JSONObject)) {
                logger.logError(new TemplateException(ErrorReason.TYPE_MISMATCH, "Template '" + name + "' is not a JSON object", null, null, null));
                continue;
            }
            Set<String> dependencies = new LinkedHashSet<>();
            collectTypes(value, json, dependencies);
            dependencies.remove(name);
            graph.put(name, dependencies);
        }
        Map<String, Set<String>> ordered = new LinkedHashMap<>();
        Set<String> visiting = new HashSet<>();
        for (String name : graph.keySet()) {
            visit(name, graph, ordered, visiting);
        }
        return ordered;
    }

    private static void visit(String name, Map<String, Set<String>> graph, Map<String, Set<String>> ordered, Set<String> visiting) {
        if (ordered.containsKey(name) || !graph.containsKey(name)) {
            return;
        }
        if (!visiting.add(name)) {
            throw new TemplateException(ErrorReason.DEPENDENCY_FAILED, "Cyclic dependency through template '" + name + "'", null, null, null);
        }
        for (String dependency : graph.get(name)) {
            visit(dependency, graph, ordered, visiting);
        }
        visiting.remove(name);
        ordered.put(name, graph.get(name));
    }

    private static void collectTypes(Object value, JSONObject templates, Set<String> out) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            String type = object.optString("type", null);
            if (type != null && templates.has(type)) {
                out.add(type);
            }
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                collectTypes(object.get(keys.next()), templates, out);
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                collectTypes(array.get(i), templates, out);
            }
        }
    }
}
