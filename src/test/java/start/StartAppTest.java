/*
 * Finds the launcher activity the way a home screen would, through a MAIN/LAUNCHER query to the
 * package manager, then starts it with that intent. It lays the window out at a fixed phone size
 * and draws it to a PNG. It then walks the view tree for visible texts and requires every home
 * tool label to be among them.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralatec.auto.blur.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would: the activity that the manifest's MAIN/LAUNCHER intent resolves to, under the real
 * MyApplication. It writes target/start-screen.png and prints the screen's visible texts
 * (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherShowsTheHomeScreenTools() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // Exactly one activity must answer the launcher intent; none or several fails here.
        assertEquals(1, found.size());
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // Makes the intent explicit for the resolved class, so the activity receives the same
        // action and category a launcher sends.
        launch.setClassName(app, launcher.getName());

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        // A fixed 1080x1920 layout gives the drawing and the screenshot a known size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + launcher.getSimpleName() + " (" + png.getAbsolutePath() + "):");
        for (String text : texts) System.out.println("  " + text);
        // contains compares whole strings, so each label must equal the full text of one shown
        // TextView, with the same case.
        for (String tool : new String[]{"Blur", "Auto", "Shapes", "Filters", "Effects", "My photos", "Settings"}) {
            assertTrue(tool + " missing from " + texts, texts.contains(tool));
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown needs this view and every ancestor to be VISIBLE, so a hidden subtree is skipped
        // whole, with all its texts.
        if (!view.isShown()) return;
        // Buttons are TextViews too, so their labels are collected; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
