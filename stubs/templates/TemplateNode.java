// Stand-in for DivKit's JSON-source node (the base of the JSON values a template parsing error points at): a value that gives back its JSON text.
package templates;

public abstract class TemplateNode {
    public abstract String asJsonString();
}
