/*
 * Robolectric tests for the home screen's tool buttons. Each tool first starts an image picker for
 * a result, and only an OK result opens the tool's screen, passing the picked URI as path and the
 * tool's ActionType as operation. The table in the first test pairs each button with the screen
 * and operation it must produce; the second test checks that a cancelled pick opens nothing.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bralatec.auto.blur.activities.CustomSettingsActivity;
import com.bralatec.auto.blur.activities.FirstActivity;
import com.bralatec.auto.blur.activities.FourthActivity;
import com.bralatec.auto.blur.activities.GalleryActivity;
import com.bralatec.auto.blur.activities.SecondActivity;
import com.bralatec.auto.blur.activities.ThirdActivity;
import com.bralatec.auto.blur.photo.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import enums.ActionType;

@RunWith(RobolectricTestRunner.class)
public class FourthActivityTest {

    @Test
    public void toolsPickAPhotoThenOpenTheirScreen() {
        FourthActivity activity = Robolectric.buildActivity(FourthActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Each row is {button id, expected screen class, expected ActionType or null}; effects
        // passes no operation extra.
        Object[][] tools = {
                {R.id.blurTool, FirstActivity.class, ActionType.BLUR_EDITOR},
                {R.id.autoTool, FirstActivity.class, ActionType.TRY_IT},
                {R.id.shapesTool, SecondActivity.class, ActionType.SHAPES_BLUR},
                {R.id.filtersTool, SecondActivity.class, ActionType.PHOTO_FILTERS},
                {R.id.effectsTool, ThirdActivity.class, null},
        };
        for (Object[] tool : tools) {
            activity.findViewById((Integer) tool[0]).performClick();
            // getNextStartedActivityForResult consumes the request, so each loop pass sees only
            // the picker started by its own click.
            Intent pick = shadow.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            assertEquals("image/*", pick.getType());
            // The URI embeds the button id, so each row's path is distinct and a stale value left
            // from an earlier row would be caught.
            Uri photo = Uri.parse("content://photos/" + tool[0]);
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

            Intent opened = shadow.getNextStartedActivity();
            assertEquals(((Class<?>) tool[1]).getName(), opened.getComponent().getClassName());
            assertEquals(photo.toString(), opened.getStringExtra("path"));
            // The operation travels as the Gson JSON of the enum, so the expected value is
            // serialised the same way. A null row expects the extra to be absent.
            assertEquals(tool[2] == null ? null : new Gson().toJson(tool[2]), opened.getStringExtra("operation"));
        }

        // Gallery and settings open directly, with no picker first.
        activity.findViewById(R.id.myPhotos).performClick();
        assertEquals(GalleryActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.settings).performClick();
        assertEquals(CustomSettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledPickOpensNothing() {
        FourthActivity activity = Robolectric.buildActivity(FourthActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.blurTool).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // Clearing makes sure anything started by the click cannot satisfy the null check below,
        // so only what follows the cancelled result is tested.
        shadow.clearNextStartedActivities();
        // A cancelled result with null data must neither open a screen nor finish the home screen.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
