/*
 * Bundles a Path, a nullable Boolean flag and a Paint as one immutable drawing-state record.
 */
package photo.editor;

import android.graphics.Paint;
import android.graphics.Path;

public final class PathState {

    public final Path path;
    public final Boolean flag;
    public final Paint paint;

    public PathState(Path path, Boolean flag, Paint paint) {
        this.path = path;
        this.flag = flag;
        this.paint = paint;
    }
}
