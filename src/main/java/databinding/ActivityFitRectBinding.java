/*
 * Holds the fit-rect screen's views as final fields, each set once in the constructor, so a
 * binding never changes which view it points to. It does no lookup or checking of its own:
 * whatever the caller passes, null included, is stored as given.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.HeaderBinding;

import com.bralatec.auto.blur.customViews.UltraFitRectView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

/** View binding of R.layout.activity_fit_rect; FitRectActivity looks the views up and builds it. */
public final class ActivityFitRectBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout actions;
    public final Slider adjustStrengthSeekbar;
    /**
     * Each option has three matching parts: a card (background, colors, ratio), an options panel
     * and a recycler. Adding an option means adding all three fields and constructor arguments
     * together.
     */
    public final MaterialCardView background;
    public final ConstraintLayout backgroundOptions;
    public final RecyclerView backgroundRecycler;
    public final ConstraintLayout colorOptions;
    public final MaterialCardView colors;
    public final RecyclerView colorsRecycler;
    /**
     * header is itself a binding, nested for the header layout rather than held as a plain view.
     */
    public final HeaderBinding header;
    public final MaterialCardView ratio;
    public final ConstraintLayout ratioOptions;
    public final RecyclerView ratioRecycler;
    /**
     * ultraFitView is the only custom view in this layout.
     */
    public final UltraFitRectView ultraFitView;
    public final FrameLayout upperLayer;

    /**
     * Arguments follow field order exactly. Several share a type (ConstraintLayout,
     * MaterialCardView, RecyclerView), so a swapped pair still compiles and silently binds the
     * wrong view to a field.
     */
    public ActivityFitRectBinding(ConstraintLayout root, ConstraintLayout actions, Slider adjustStrengthSeekbar,
                                  MaterialCardView background, ConstraintLayout backgroundOptions,
                                  RecyclerView backgroundRecycler, ConstraintLayout colorOptions,
                                  MaterialCardView colors, RecyclerView colorsRecycler, HeaderBinding header,
                                  MaterialCardView ratio, ConstraintLayout ratioOptions, RecyclerView ratioRecycler,
                                  UltraFitRectView ultraFitView, FrameLayout upperLayer) {
        this.root = root;
        this.actions = actions;
        this.adjustStrengthSeekbar = adjustStrengthSeekbar;
        this.background = background;
        this.backgroundOptions = backgroundOptions;
        this.backgroundRecycler = backgroundRecycler;
        this.colorOptions = colorOptions;
        this.colors = colors;
        this.colorsRecycler = colorsRecycler;
        this.header = header;
        this.ratio = ratio;
        this.ratioOptions = ratioOptions;
        this.ratioRecycler = ratioRecycler;
        this.ultraFitView = ultraFitView;
        this.upperLayer = upperLayer;
    }
}
