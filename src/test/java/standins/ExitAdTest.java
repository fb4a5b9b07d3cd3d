/*
 * Checks the exit-ad listeners and the text fragment's style button against views the test builds
 * itself. openExitSheet creates views with the ids R.id.ph_ad_close_container and
 * R.id.ph_ad_close_progress, which the listeners look up in the activity, and puts one view in the
 * container so that clearing it can be seen. MineNor.adVisible is the flag each listener must
 * reset, and animations are finished by moving the main looper's clock forward.
 */
package standins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.bralatec.auto.blur.photo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.minenor.ExitAdClickListener;
import app.minenor.ExitAdCloseListener;
import app.minenor.MineNor;
import fragments.TextFragment;

@RunWith(RobolectricTestRunner.class)
public class ExitAdTest {
    private AppCompatActivity activity;
    private FrameLayout closeContainer;
    private ProgressBar progress;

    /** A screen holding the exit sheet's close container (with the ad in it) and its progress view. */
    private void openExitSheet() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        closeContainer = new FrameLayout(activity);
        closeContainer.setId(R.id.ph_ad_close_container);
        // One child view, so a cleared container reads zero children.
        closeContainer.addView(new View(activity));
        progress = new ProgressBar(activity);
        progress.setId(R.id.ph_ad_close_progress);
        // Hidden at first, so VISIBLE later shows that the listener revealed it.
        progress.setVisibility(View.GONE);
        root.addView(closeContainer);
        root.addView(progress);
        activity.setContentView(root);
    }

    @Test
    public void confirmExitClearsAdAndFinishes() {
        openExitSheet();
        MineNor mineNor = new MineNor();
        mineNor.adVisible = true;

        // Confirming exit removes the ad view, resets adVisible and finishes the activity.
        new ExitAdClickListener(activity, 0, mineNor).onClick(closeContainer);

        assertEquals(0, closeContainer.getChildCount());
        assertFalse(mineNor.adVisible);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backgroundTapFadesAndSlidesTheAdAway() {
        openExitSheet();
        ViewGroup root = (ViewGroup) closeContainer.getParent();
        FrameLayout background = new FrameLayout(activity);
        FrameLayout adContainer = new FrameLayout(activity);
        // Fixed heights of 300 and 200 give the views real sizes once layout runs.
        root.addView(background, new FrameLayout.LayoutParams(100, 300));
        root.addView(adContainer, new FrameLayout.LayoutParams(100, 200));
        // The layout pass has to finish first so the listener sees measured heights.
        shadowOf(Looper.getMainLooper()).idle();
        MineNor mineNor = new MineNor();
        mineNor.adVisible = true;

        // adVisible turns false at click time, before any animation runs, while the fade and slide
        // need the looper clock moved on by a second.
        new ExitAdCloseListener(background, mineNor, adContainer, activity, false).onClick(background);
        assertFalse(mineNor.adVisible);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.GONE, background.getVisibility());
        assertEquals(0f, background.getAlpha(), 0f);
        assertEquals(View.GONE, adContainer.getVisibility());
        // The ad container ends 300 pixels down, which is the background's height, not its own
        // 200.
        assertEquals(300f, adContainer.getTranslationY(), 0f);
        assertEquals(0, closeContainer.getChildCount());
        // 250 dp converted with the display density is the minimum height the close container must
        // end up with.
        int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250f, activity.getResources().getDisplayMetrics());
        assertEquals(minHeight, closeContainer.getMinimumHeight());
        assertEquals(View.VISIBLE, progress.getVisibility());
    }

    @Test
    public void textStyleButtonHidesKeyboardAndShowsStylePanel() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextFragment fragment = new TextFragment();
        // commitNow attaches the fragment right away, so its binding and input manager exist when
        // the test reads them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextFragment.TextBinding text = fragment.textBinding;
        text.keyboardButton.setActivated(true);
        // The keyboard is shown and its button marked active, so the click has both to undo.
        fragment.imm.showSoftInput(text.keyboardButton, 0);

        text.styleButton.performClick();

        assertTrue(text.styleButton.isActivated());
        assertFalse(text.keyboardButton.isActivated());
        assertFalse(shadowOf(fragment.imm).isSoftInputVisible());
        assertEquals(View.VISIBLE, text.stylePanel.getVisibility());
    }
}
