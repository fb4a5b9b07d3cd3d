/*
 * Holds the full-image screen's views as final fields, stored exactly as passed, with no lookup
 * and no null checks.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of R.layout.activity_full_image (FullImageActivity looks the views up). */
public final class FullImageBinding {
    public final ConstraintLayout root;
    public final MaterialCardView back;
    public final FloatingActionButton delete;
    public final FloatingActionButton edit;
    /**
     * pager is a ViewPager2, so which picture is on screen depends on its current page rather than
     * on a single image view.
     */
    public final ViewPager2 pager;
    public final FloatingActionButton open;
    public final FloatingActionButton share;

    /**
     * edit, open, share and delete are all FloatingActionButtons. A swap among them still compiles
     * and wires a click to the wrong button.
     */
    public FullImageBinding(ConstraintLayout root, MaterialCardView back, FloatingActionButton delete,
                            FloatingActionButton edit, ViewPager2 pager, FloatingActionButton open,
                            FloatingActionButton share) {
        this.root = root;
        this.back = back;
        this.delete = delete;
        this.edit = edit;
        this.pager = pager;
        this.open = open;
        this.share = share;
    }
}
