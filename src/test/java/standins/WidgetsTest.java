/*
 * Robolectric tests for three widgets: TintedRadioButton's button tint built from theme colors,
 * BackKeyRecyclerView's handling of the back key before the input method, and TouchSlopTracker's
 * start and end of a nested scroll. Every test puts its views in the activity held by the field.
 * The expected tint colors are computed from the same theme attributes with ColorUtils, so they
 * follow the theme instead of fixed values.
 */
package standins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.CompoundButtonCompat;

import com.bralatec.auto.blur.photo.R;
import com.google.android.material.color.MaterialColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import app.backkey.BackKeyRecyclerView;
import app.touch.TouchSlopTracker;
import app.ui.radio.TintedRadioButton;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * JUnit makes a new instance for every test method, so each test gets its own activity,
     * already taken through its lifecycle by setup().
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * The 0 default means that a state set no entry of the list matches reads as transparent
     * black.
     */
    private static int colorFor(ColorStateList list, int... state) {
        return list.getColorForState(state, 0);
    }

    @Test
    public void radioButtonTintsEachStateFromTheTheme() {
        // Supplies useMaterialThemeColors as if it came from layout XML, which is what turns on
        // the theme-derived tint.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").build();
        TintedRadioButton button = new TintedRadioButton(activity, attrs);
        activity.setContentView(button);

        ColorStateList tint = CompoundButtonCompat.getButtonTintList(button);
        int surface = MaterialColors.getColor(button, R.attr.colorSurface);
        int onSurface = MaterialColors.getColor(button, R.attr.colorOnSurface);
        int activated = MaterialColors.getColor(button, R.attr.colorControlActivated);
        int enabled = android.R.attr.state_enabled;
        int checked = android.R.attr.state_checked;
        // Expected colors per state: enabled and checked gives colorControlActivated over
        // colorSurface; enabled alone gives colorOnSurface at alpha 138 of 255 (about 54%) over
        // the surface; checked without enabled, that is a disabled button, gives colorOnSurface at
        // alpha 97 (about 38%) over it.
        assertEquals(ColorUtils.compositeColors(activated, surface), colorFor(tint, enabled, checked));
        assertEquals(ColorUtils.compositeColors(ColorUtils.setAlphaComponent(onSurface, 138), surface), colorFor(tint, enabled));
        assertEquals(ColorUtils.compositeColors(ColorUtils.setAlphaComponent(onSurface, 97), surface), colorFor(tint, checked));
    }

    @Test
    public void radioButtonKeepsItsOwnButtonTint() {
        // An explicit buttonTint must win over the theme colors, even with useMaterialThemeColors
        // on.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonTint, "#FFFF0000")
                .addAttribute(R.attr.useMaterialThemeColors, "true").build();
        TintedRadioButton button = new TintedRadioButton(activity, attrs);
        activity.setContentView(button);

        assertEquals(0xFFFF0000, CompoundButtonCompat.getButtonTintList(button).getDefaultColor());
    }

    @Test
    public void recyclerViewRoutesBackToItsListener() throws Exception {
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        // The layout inflater's path: the (Context, AttributeSet) constructor.
        BackKeyRecyclerView list = (BackKeyRecyclerView) LayoutInflater.from(activity)
                .createView(activity, BackKeyRecyclerView.class.getName(), null, attrs);
        activity.setContentView(list);
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // With no listener set, the back key is not consumed, so onKeyPreIme returns false and the
        // event goes on to the input method.
        assertFalse(list.onKeyPreIme(KeyEvent.KEYCODE_BACK, down));

        AtomicInteger backs = new AtomicInteger();
        // The listener counts each call and always reports the press handled, because
        // incrementAndGet() is at least 1.
        list.setOnBackClickListener(() -> backs.incrementAndGet() > 0);
        assertTrue(list.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(list.onKeyPreIme(KeyEvent.KEYCODE_BACK, up));
        // Both the down and the up were consumed, yet the count is 1, so the listener runs once
        // per down/up pair.
        assertEquals(1, backs.get());
    }

    @Test
    public void sidewaysDragPastSlopStartsNestedScrollUntilUp() {
        // This parent accepts every nested scroll, so hasNestedScrollingParent turns true as soon
        // as the view starts one.
        FrameLayout parent = new FrameLayout(activity) {
            @Override
            public boolean onStartNestedScroll(View child, View target, int axes) {
                return true;
            }
        };
        View view = new View(activity);
        parent.addView(view);
        activity.setContentView(parent);
        TouchSlopTracker tracker = new TouchSlopTracker(view, 10f);

        tracker.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0f, 0f));
        // Here dx is 5, under the slop of 10, while dy 20 is past it, and no nested scroll starts,
        // so vertical travel alone does not count.
        tracker.onTouchEvent(event(MotionEvent.ACTION_MOVE, 5f, 20f));
        assertFalse(view.hasNestedScrollingParent());
        // Here dx is 12, past the slop of 10, with little vertical travel, which starts the nested
        // scroll; the following up ends it.
        tracker.onTouchEvent(event(MotionEvent.ACTION_MOVE, 12f, 3f));
        assertTrue(view.hasNestedScrollingParent());
        tracker.onTouchEvent(event(MotionEvent.ACTION_UP, 12f, 3f));
        assertFalse(view.hasNestedScrollingParent());
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }
}
