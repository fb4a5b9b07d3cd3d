/*
 * Robolectric tests for saving and sharing the finished picture. The first test puts a bitmap on
 * the application, launches SixthActivity with a send intent and waits until the status text says
 * the picture is saved. It then clicks share and unpacks the chooser intent to check the PNG
 * stream URI. The second test runs saveInFileJob directly on the IO dispatcher against a path
 * whose writes fail, and checks that a single Failure is the only result.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.await;
import static support.Screens.solid;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import app.blur.utils.FileSaver;
import app.blur.utils.SaveInFileJobKt;

import com.bralatec.auto.blur.activities.SixthActivity;
import com.bralatec.auto.blur.app.MyApplication;
import com.bralatec.auto.blur.photo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

@RunWith(RobolectricTestRunner.class)
public class SixthActivityTest {

    @Test
    public void savedPictureIsSharedAsPng() throws Exception {
        GalleryActivityTest.forgetFileProviderRoots();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Set before buildActivity, because setup() takes the activity through create, start and
        // resume, and the test never starts the save in any other way.
        app.resultBitmap = solid(90, 60, Color.MAGENTA);
        Intent start = new Intent(app, SixthActivity.class).setAction(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, "Blurr editor " + app.getPackageName());
        SixthActivity activity = Robolectric.buildActivity(SixthActivity.class, start).setup().get();
        TextView status = activity.findViewById(R.id.saveStatus);
        // Share is clicked only after the status starts with "Saved", so the chooser is built for
        // a file that is already written; await keeps polling until the condition holds.
        await(() -> status.getText().toString().startsWith("Saved"));
        activity.findViewById(R.id.shareBtn).performClick();

        // The shadow records the started intent instead of launching it; the real send intent
        // travels inside the chooser as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content URI from this file provider authority, not a plain file
        // path.
        assertEquals("com.bralatec.auto.blur.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(".png"));
    }

    @Test
    public void failedWriteReportsFailure() throws Exception {
        FileSaver saver = new FileSaver(RuntimeEnvironment.getApplication());
        Bitmap bitmap = solid(200, 200, Color.CYAN);
        // Collects every callback in the order it arrives, Progress updates included.
        List<FileSaver.SaveResult> results = new ArrayList<>();
        // /dev/full opens, but every write fails with "No space left on device".
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> SaveInFileJobKt.saveInFileJob(saver, bitmap, "/dev/full",
                        result -> { results.add(result); return Unit.INSTANCE; }, continuation));

        // Waiting for any non-Progress entry lets progress updates through; the size check that
        // follows then requires that the Failure was the only callback of all.
        await(() -> results.stream().anyMatch(r -> !(r instanceof FileSaver.SaveResult.Progress)));
        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof FileSaver.SaveResult.Failure);
    }
}
