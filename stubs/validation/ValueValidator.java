// Stand-in for DivKit's ValueValidator: accepts or rejects one parsed value.
package validation;

public interface ValueValidator {
    boolean validate(Object value);
}
