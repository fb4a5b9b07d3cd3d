/*
 * Mutable text-editing state: an active flag, the current text and an item list.
 */
package photo.editor;

import java.util.ArrayList;

public final class TextEditState {

    public boolean active;
    public String text = "";
    public final ArrayList items = new ArrayList<>();
}
