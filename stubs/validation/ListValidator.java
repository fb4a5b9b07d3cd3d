// Stand-in for DivKit's ListValidator: accepts or rejects a parsed list.
package validation;

import java.util.List;

public interface ListValidator {
    boolean isValid(List list);
}
