/*
 * Pairs a drawn path state with the blur mode that made it. Both fields are final and are set once
 * in the constructor.
 */
package drawing;

import enums.BlurMode;

import photo.editor.PathState;

/**
 * One undo step of UltraView: the path with its flag and paint, and the mode that made it.
 */
public final class HistoryItem {
    public final PathState pathState;
    public final BlurMode mode;

    public HistoryItem(PathState pathState, BlurMode mode) {
        this.pathState = pathState;
        this.mode = mode;
    }
}
