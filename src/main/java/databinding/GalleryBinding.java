/*
 * Holds the gallery screen's views as final fields, stored exactly as passed.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/** View binding of R.layout.activity_gallery (GalleryActivity looks the views up). */
public final class GalleryBinding {
    public final ConstraintLayout root;
    public final MaterialCardView back;
    /**
     * The image-list observer shows and hides empty and emptyContainer together: both are VISIBLE
     * when the list is empty and GONE otherwise.
     */
    public final ConstraintLayout empty;
    public final FrameLayout emptyContainer;
    /**
     * The observer redraws this grid after it refills the shared image list.
     */
    public final RecyclerView galleryRecycler;

    public GalleryBinding(ConstraintLayout root, MaterialCardView back, ConstraintLayout empty,
                          FrameLayout emptyContainer, RecyclerView galleryRecycler) {
        this.root = root;
        this.back = back;
        this.empty = empty;
        this.emptyContainer = emptyContainer;
        this.galleryRecycler = galleryRecycler;
    }
}
