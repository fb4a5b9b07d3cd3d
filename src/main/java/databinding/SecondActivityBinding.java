/*
 * Holds the second editor's views as final fields, filled once from constructor arguments, with no
 * lookup, type check or null check here. The twenty-six parameters follow field order, and many
 * share a type, so the caller must match them by position.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.auto.blur.customViews.UltraView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import bindings.HeaderBinding;

/** View binding of R.layout.activity_second; SecondActivity looks the views up and builds it. */
public final class SecondActivityBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout actions;
    /**
     * adjustStrengthSeekbar is separate from the overlay and shape radius sliders, and each of the
     * three is its own field.
     */
    public final Slider adjustStrengthSeekbar;
    public final ConstraintLayout adjustmentOptions;
    public final RecyclerView adjustmentRecycler;
    /**
     * adjustments, filters, overlays and shapesBlur are cards. Each is paired with an options
     * panel and a recycler, such as adjustmentOptions and adjustmentRecycler for adjustments.
     */
    public final MaterialCardView adjustments;
    public final ConstraintLayout filterOptions;
    public final MaterialCardView filters;
    public final RecyclerView filtersRecycler;
    public final HeaderBinding header;
    /**
     * horizontalFlip, redo, reset, undo and verticalFlip are all FrameLayouts, so their
     * constructor arguments are interchangeable by type.
     */
    public final FrameLayout horizontalFlip;
    public final ConstraintLayout overlayOptions;
    public final RecyclerView overlayRecycler;
    public final MaterialCardView overlays;
    public final Slider overlaysRadiusSeekbar;
    public final FrameLayout redo;
    public final FrameLayout reset;
    public final MaterialCardView shapesBlur;
    public final ConstraintLayout shapesBlurOptions;
    public final Slider shapesRadiusSeekbar;
    public final RecyclerView shapesRecycler;
    /**
     * subCard and supCard work as a pair. The outside-shape handler activates subCard, deactivates
     * supCard and turns ultraView's shape-inside off, so the cards mirror ultraView's state.
     */
    public final MaterialCardView subCard;
    public final MaterialCardView supCard;
    /**
     * The click listeners call setShapeInside and redo on ultraView directly.
     */
    public final UltraView ultraView;
    public final FrameLayout undo;
    public final FrameLayout verticalFlip;

    /**
     * A swapped pair of same-typed arguments, such as undo and redo, still compiles and silently
     * wires the wrong view.
     */
    public SecondActivityBinding(ConstraintLayout root, ConstraintLayout actions, Slider adjustStrengthSeekbar,
            ConstraintLayout adjustmentOptions, RecyclerView adjustmentRecycler, MaterialCardView adjustments,
            ConstraintLayout filterOptions, MaterialCardView filters, RecyclerView filtersRecycler,
            HeaderBinding header, FrameLayout horizontalFlip, ConstraintLayout overlayOptions,
            RecyclerView overlayRecycler, MaterialCardView overlays, Slider overlaysRadiusSeekbar,
            FrameLayout redo, FrameLayout reset, MaterialCardView shapesBlur, ConstraintLayout shapesBlurOptions,
            Slider shapesRadiusSeekbar, RecyclerView shapesRecycler, MaterialCardView subCard,
            MaterialCardView supCard, UltraView ultraView, FrameLayout undo, FrameLayout verticalFlip) {
        this.root = root;
        this.actions = actions;
        this.adjustStrengthSeekbar = adjustStrengthSeekbar;
        this.adjustmentOptions = adjustmentOptions;
        this.adjustmentRecycler = adjustmentRecycler;
        this.adjustments = adjustments;
        this.filterOptions = filterOptions;
        this.filters = filters;
        this.filtersRecycler = filtersRecycler;
        this.header = header;
        this.horizontalFlip = horizontalFlip;
        this.overlayOptions = overlayOptions;
        this.overlayRecycler = overlayRecycler;
        this.overlays = overlays;
        this.overlaysRadiusSeekbar = overlaysRadiusSeekbar;
        this.redo = redo;
        this.reset = reset;
        this.shapesBlur = shapesBlur;
        this.shapesBlurOptions = shapesBlurOptions;
        this.shapesRadiusSeekbar = shapesRadiusSeekbar;
        this.shapesRecycler = shapesRecycler;
        this.subCard = subCard;
        this.supCard = supCard;
        this.ultraView = ultraView;
        this.undo = undo;
        this.verticalFlip = verticalFlip;
    }
}
