/*
 * Robolectric tests for the full-screen viewer of saved pictures. It reads its list from the
 * static GalleryActivity.selectedImages and its start index from the pos extra. Before each test
 * two real PNGs are written and registered in that list, so share, delete and edit act on actual
 * files. launchAt builds the activity and drains the main looper so the pager has settled. A
 * confirmed delete finishes with result code 99, which the gallery answers by reloading.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.bralatec.auto.blur.activities.FirstActivity;
import com.bralatec.auto.blur.activities.FullImageActivity;
import com.bralatec.auto.blur.activities.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import photo.editor.GalleryModel;

@RunWith(RobolectricTestRunner.class)
public class FullImageActivityTest {
    private File first;
    private File second;

    @Before
    public void fillGallery() throws Exception {
        // The modification times do not matter here; the list order comes from the adds below,
        // with first at index 0 and second at index 1.
        first = GalleryActivityTest.savePng("first.png", 2_000_000L);
        second = GalleryActivityTest.savePng("second.png", 1_000_000L);
        // The list is static and outlives each test, so it is cleared before it is filled again.
        GalleryActivity.selectedImages.clear();
        GalleryActivity.selectedImages.add(new GalleryModel(first.getName(), first.getAbsolutePath()));
        GalleryActivity.selectedImages.add(new GalleryModel(second.getName(), second.getAbsolutePath()));
    }

    private static FullImageActivity launchAt(int pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageActivity.class)
                .putExtra("pos", pos);
        FullImageActivity activity = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
        // Idling runs posted work, such as the pager moving to pos, before the tests read state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensAtPosition() {
        FullImageActivity activity = launchAt(1);
        assertEquals(1, activity.getBinding().pager.getCurrentItem());
        assertEquals(second, activity.getCurrentFile());
    }

    @Test
    public void shareSendsCurrentPng() {
        FullImageActivity activity = launchAt(1);
        activity.getBinding().share.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Only the last path segment is compared; it must be the file name of the item at pos 1.
        assertEquals(second.getName(), uri.getLastPathSegment());
    }

    @Test
    public void deleteConfirmedRemovesFileAndEndsWith99() {
        FullImageActivity activity = launchAt(0);
        activity.getBinding().delete.performClick();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(first.exists());
        // Only the current item's file is removed; the other stays on disk.
        assertTrue(second.exists());
        assertEquals(99, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteCancelledKeepsFileAndClosesMenu() {
        FullImageActivity activity = launchAt(0);
        // open reveals the menu holding delete. Cancelling must dismiss the dialog and hide delete
        // again (INVISIBLE, not GONE) without finishing.
        activity.getBinding().open.performClick();
        assertEquals(View.VISIBLE, activity.getBinding().delete.getVisibility());
        activity.getBinding().delete.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(first.exists());
        assertFalse(activity.isFinishing());
        assertFalse(dialog.isShowing());
        assertEquals(View.INVISIBLE, activity.getBinding().delete.getVisibility());
    }

    @Test
    public void editOpensFileInFirstActivity() {
        FullImageActivity activity = launchAt(1);
        activity.getBinding().edit.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), started.getComponent().getClassName());
        // Edit passes the current file as a file URI string in the path extra.
        assertEquals(Uri.fromFile(second).toString(), started.getStringExtra("path"));
    }
}
