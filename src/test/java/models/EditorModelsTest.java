/*
 * Checks the value semantics of the photo editor's data classes and how FilterMatrix builds a
 * color matrix from a Float array. Equality, hashCode and toString must take in every property,
 * including the mutable selected flag of EffectsModel.
 */
package models;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.ColorMatrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photo.editor.EffectsModel;
import photo.editor.FilterMatrix;
import photo.editor.GalleryModel;
import photo.editor.ParsedVectorDrawable;

@RunWith(RobolectricTestRunner.class)
public class EditorModelsTest {

    @Test
    public void dataModelsCompareHashAndPrintByValue() {
        EffectsModel effect = new EffectsModel("p", "t");
        EffectsModel same = new EffectsModel("p", "t");
        assertEquals(effect, same);
        // hashCode folds in p and then t with multiplier 31 and adds selected last, counting false
        // as 0, so the unselected value is (hash p × 31 + hash t) × 31.
        assertEquals(("p".hashCode() * 31 + "t".hashCode()) * 31, effect.hashCode());
        same.selected = true;
        assertNotEquals(effect, same);
        // Setting selected to true adds exactly 1 to the hash and breaks equality with the
        // unselected copy.
        assertEquals(effect.hashCode() + 1, same.hashCode());

        assertEquals("GalleryModel(name=n, path=x)", new GalleryModel("n", "x").toString());

        ParsedVectorDrawable vector = new ParsedVectorDrawable(24f, 24f, 24f, 24f, "M0,0Z");
        assertEquals(vector, new ParsedVectorDrawable(24f, 24f, 24f, 24f, "M0,0Z"));
        // Changing only the width is enough to make the drawables unequal.
        assertNotEquals(vector, new ParsedVectorDrawable(48f, 24f, 24f, 24f, "M0,0Z"));
        assertEquals("ParsedVectorDrawable(width=24.0, height=24.0, viewportWidth=24.0, viewportHeight=24.0, pathData=M0,0Z)",
                vector.toString());
    }

    @Test
    public void filterMatrixTakesTwentyValuesOrFallsBackToIdentity() {
        Float[] values = new Float[20];
        float[] expected = new float[20];
        for (int i = 0; i < 20; i++) {
            values[i] = (float) i;
            expected[i] = i;
        }
        // Twenty values are copied into the matrix in order, here 0 through 19.
        assertArrayEquals(expected, FilterMatrix.Factory.fromValues(values).matrix.getArray(), 0f);
        // Any other count, such as these two values, gives the identity matrix that a new
        // ColorMatrix starts with.
        assertArrayEquals(new ColorMatrix().getArray(),
                FilterMatrix.Factory.fromValues(new Float[]{1f, 2f}).matrix.getArray(), 0f);
    }
}
