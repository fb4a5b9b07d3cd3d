/*
 * Robolectric tests for the gallery. It lists the PNG files in FileSaver.picturesDir into the
 * static GalleryActivity.selectedImages, newest modification time first, and shows empty views
 * when there are none. savePng and forgetFileProviderRoots are shared with FullImageActivityTest
 * to create real files. Tapping an item starts FullImageActivity for a result, and a result of 99
 * makes the gallery read the folder again.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;

import com.bralatec.auto.blur.activities.FullImageActivity;
import com.bralatec.auto.blur.activities.GalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.io.FileOutputStream;

import app.blur.utils.FileSaver;
import photo.editor.GalleryModel;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /** Writes a small PNG into the saved-pictures folder with the given modification time. */
    static File savePng(String name, long modified) throws Exception {
        // Roots are cleared first because picturesDir lives in this test's files folder, and a
        // root cached by an earlier test would point somewhere else.
        forgetFileProviderRoots();
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(FileSaver.picturesDir(context), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 ARGB bitmap is enough for a valid image; quality 100 has no effect on PNG,
            // which is lossless.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Explicit times make the newest-first order the same on every run.
        file.setLastModified(modified);
        return file;
    }

    /** FileProvider caches its roots statically, but each test has its own files folder. */
    static void forgetFileProviderRoots() throws Exception {
        // sCache is a private static field of androidx FileProvider, reached by reflection.
        // Clearing it makes the roots resolve again against the current context.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static GalleryActivity launch() {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // Idling lets the posted folder read and the adapter update run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsPngsNewestFirst() throws Exception {
        savePng("old.png", 1_000_000L);
        savePng("new.png", 2_000_000L);
        // A non-PNG file in the same folder must be skipped, which is why the count stays 2.
        new File(FileSaver.picturesDir(RuntimeEnvironment.getApplication()), "note.txt").createNewFile();

        GalleryActivity activity = launch();

        assertEquals(2, GalleryActivity.selectedImages.size());
        // new.png has the later time (2,000,000 against 1,000,000), so it comes first.
        assertEquals("new.png", ((GalleryModel) GalleryActivity.selectedImages.get(0)).name);
        assertEquals("old.png", ((GalleryModel) GalleryActivity.selectedImages.get(1)).name);
        assertEquals(2, activity.getBinding().galleryRecycler.getAdapter().getItemCount());
        // With items present, both empty views are GONE, not just hidden.
        assertEquals(View.GONE, activity.getBinding().emptyContainer.getVisibility());
        assertEquals(View.GONE, activity.getBinding().empty.getVisibility());
    }

    @Test
    public void emptyFolderShowsEmptyViews() {
        // No files are written and the test's files folder starts empty, so the list has nothing
        // in it.
        GalleryActivity activity = launch();

        assertEquals(0, activity.getBinding().galleryRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.getBinding().emptyContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().empty.getVisibility());
    }

    @Test
    public void tapOpensFullImageAndResult99Reloads() throws Exception {
        File newer = savePng("b.png", 2_000_000L);
        savePng("a.png", 1_000_000L);
        GalleryActivity activity = launch();

        // b.png is newer and sits at 0, so position 1 is a.png. The position is both sent as pos
        // and kept in selectedPosition for later.
        activity.getBinding().galleryRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FullImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("pos", -1));
        assertEquals(1, activity.selectedPosition);

        // FullImageActivity deleted a picture and closed with 99: the list is read again.
        assertTrue(newer.delete());
        // receiveResult delivers code 99 to the activity's result callback, as if
        // FullImageActivity had finished.
        shadowOf(activity).receiveResult(started, 99, null);
        shadowOf(Looper.getMainLooper()).idle();

        // After the reload only a.png remains, now at index 0, and the adapter count follows.
        assertEquals(1, GalleryActivity.selectedImages.size());
        assertEquals("a.png", ((GalleryModel) GalleryActivity.selectedImages.get(0)).name);
        assertEquals(1, activity.getBinding().galleryRecycler.getAdapter().getItemCount());
    }

    @Test
    public void backFinishes() {
        GalleryActivity activity = launch();
        activity.getBinding().back.performClick();
        // Back only finishes; no other screen is started.
        assertTrue(activity.isFinishing());
    }
}
