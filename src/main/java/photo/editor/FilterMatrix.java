/*
 * Turns an array of Float values into an Android ColorMatrix wrapped in a FilterMatrix; the nested
 * Factory is the entry point.
 */
package photo.editor;

import android.graphics.ColorMatrix;
import android.util.Log;

public final class FilterMatrix {
    public final ColorMatrix matrix;

    public static final class Factory {
        // Builds a 4x5 color matrix from the first 20 values; falls back to identity if too few are given
        public static FilterMatrix fromValues(Float[] values) {
            ColorMatrix colorMatrix;
            try {
                // Only indices 0 to 19 are read, so entries past the twentieth are ignored, and a
                // shorter array throws at the first missing index.
                colorMatrix = new ColorMatrix(new float[]{values[0].floatValue(), values[1].floatValue(), values[2].floatValue(), values[3].floatValue(), values[4].floatValue(), values[5].floatValue(), values[6].floatValue(), values[7].floatValue(), values[8].floatValue(), values[9].floatValue(), values[10].floatValue(), values[11].floatValue(), values[12].floatValue(), values[13].floatValue(), values[14].floatValue(), values[15].floatValue(), values[16].floatValue(), values[17].floatValue(), values[18].floatValue(), values[19].floatValue()});
            } catch (IndexOutOfBoundsException e) {
                Log.d("Filters", "map: " + e.getMessage());
                e.printStackTrace();
                // The failure is logged under the Filters tag and the identity ColorMatrix is used
                // instead, so a short array leaves colors unchanged rather than propagating the
                // error.
                colorMatrix = new ColorMatrix();
            }
            return new FilterMatrix(colorMatrix);
        }
    }

    public FilterMatrix(ColorMatrix matrix) {
        this.matrix = matrix;
    }
}
