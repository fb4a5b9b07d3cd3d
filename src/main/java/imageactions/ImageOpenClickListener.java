/*
 * Each click builds a fresh confirm dialog. Only the positive button deletes the file; every other
 * way out leads to the screen's onDismiss.
 */
package imageactions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bralatec.auto.blur.activities.FullImageActivity;
import com.bralatec.auto.blur.photo.R;

import java.io.File;

/**
 * Delete on the full-image screen (kind 3): asks first. Confirming deletes the picture on screen
 * and ends the screen with its result; cancelling hands back to the screen's onDismiss.
 */
public final class ImageOpenClickListener implements View.OnClickListener {
    public final FullImageActivity activity;
    public final int kind;

    public ImageOpenClickListener(FullImageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The file is read when the click happens and captured by the lambda, so a later page
        // change does not alter which file is deleted.
        File file = activity.getCurrentFile();
        // The cancel listener covers the back key and outside taps, which do not fire the negative
        // button, so every path other than confirming still reaches onDismiss.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.gallery_delete_title)
                .setMessage(R.string.gallery_delete_message)
                .setPositiveButton(R.string.gallery_delete, (dialog, which) -> {
                    file.delete();
                    activity.finishWithResult();
                })
                .setNegativeButton(R.string.gallery_cancel, (dialog, which) -> activity.onDismiss())
                .setOnCancelListener(dialog -> activity.onDismiss())
                .show();
    }
}
