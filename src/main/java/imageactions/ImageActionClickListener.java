/*
 * Shares the current file through a content URI from the app's FileProvider, offered in a system
 * chooser.
 */
package imageactions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bralatec.auto.blur.activities.FullImageActivity;
import com.bralatec.auto.blur.photo.R;

/** Share on the full-image screen (kind 2): sends the picture on screen as image/png. */
public final class ImageActionClickListener implements View.OnClickListener {
    public final FullImageActivity activity;
    public final int kind;

    public ImageActionClickListener(FullImageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The authority must match the provider declared for this package, and the file must lie
        // under one of that provider's configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                activity.getCurrentFile());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open this content URI without any storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser lets the user pick the receiving app each time, even if a default is set.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.gallery_share)));
    }
}
