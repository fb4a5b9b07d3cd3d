/*
 * An androidx lifecycle Observer, called with each new image list the view model publishes.
 */
package gallery;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralatec.auto.blur.activities.GalleryActivity;

import java.util.List;

import photo.editor.GalleryModel;

/**
 * Receives the view model's image list: refills the shared GalleryActivity.selectedImages, redraws
 * the grid, and shows the empty views when there is no picture.
 */
public final class GalleryObserver implements Observer<List<GalleryModel>> {
    public final GalleryActivity activity;

    public GalleryObserver(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<GalleryModel> images) {
        // The list is cleared and refilled rather than replaced, so the same static list object is
        // kept and code that refers to it sees the new items.
        GalleryActivity.selectedImages.clear();
        GalleryActivity.selectedImages.addAll(images);
        // notifyDataSetChanged redraws the whole grid, since the observer has no record of which
        // items changed.
        activity.adapter.notifyDataSetChanged();
        // One value drives both empty views, so they always show and hide together.
        int emptyVisibility = images.isEmpty() ? View.VISIBLE : View.GONE;
        activity.getBinding().empty.setVisibility(emptyVisibility);
        activity.getBinding().emptyContainer.setVisibility(emptyVisibility);
    }
}
