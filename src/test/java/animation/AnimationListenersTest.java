/*
 * Checks that the two ValueAnimator update listeners copy the animated value into AnimatedView:
 * the float listener sets getU and the value listener sets getR. setCurrentFraction calls the
 * update listeners at once, so nothing needs to run in time; half of 0 to 1 gives 0.5, and all of
 * 0 to 40 gives 40.
 */
package animation;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationListenersTest {

    @Test
    public void listenersMoveTheDotAndGrowIt() {
        AnimatedView view = new AnimatedView(RuntimeEnvironment.getApplication());
        ValueAnimator height = ValueAnimator.ofFloat(0f, 1f);
        height.addUpdateListener(new AnimationFloatListener(view));
        ValueAnimator radius = ValueAnimator.ofFloat(0f, 40f);
        radius.addUpdateListener(new AnimationValueListener(view));

        height.setCurrentFraction(0.5f);
        radius.setCurrentFraction(1f);

        assertEquals(0.5f, view.getU(), 0.01f);
        assertEquals(40f, view.getR(), 0.01f);
    }
}
