/*
 * Binds the blur editor's layout by looking up each required view by id under the given view and
 * failing at once if one is absent. bind casts that view to ConstraintLayout and passes it twice:
 * once to keep as root and once as the tree to search. Every field is therefore filled before the
 * object is returned, and none is null afterward. The header is found as a plain view and rebound
 * through HeaderBinding, which gives it a nested binding of its own.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bralatec.auto.blur.customViews.UltraFlipView;
import com.bralatec.auto.blur.customViews.UltraView;
import com.bralatec.auto.blur.customViews.ZoomWindowView;
import com.bralatec.auto.blur.photo.R;
import com.google.android.material.slider.Slider;

import bindings.HeaderBinding;

/** View binding of R.layout.activity_blur_editor (FirstActivity). */
public final class FirstActivityBinding {
    public final ConstraintLayout root;
    public final LinearLayout actions;
    public final TextView auto;
    public final TextView autoBtn;
    public final ConstraintLayout autoOptions;
    public final TextView blur;
    public final Slider blurOffsetSeekbar;
    public final ConstraintLayout blurOptions;
    public final Slider blurRadiusSeekbar;
    public final TextView blurRadiusTxt;
    public final Slider blurSizeSeekbar;
    /**
     * flipView and ultraView are separate custom views. ultraView is the one the lasso and redo
     * click handlers drive.
     */
    public final UltraFlipView flipView;
    public final HeaderBinding header;
    /**
     * imgWindow is the zoom loupe; its matrix and circle path are edited from outside that view.
     */
    public final ZoomWindowView imgWindow;
    public final TextView lasso;
    /**
     * The lasso click handler keeps lassoInsideBtn and lassoOutsideBtn opposite by activating one
     * and deactivating the other.
     */
    public final TextView lassoInsideBtn;
    public final ConstraintLayout lassoOptions;
    public final TextView lassoOutsideBtn;
    public final Slider lassoRadiusSeekbar;
    public final TextView magic;
    public final TextView original;
    public final TextView redo;
    public final TextView reset;
    public final UltraView ultraView;
    public final TextView unBlur;
    public final TextView unBlurBtn;
    public final TextView undo;

    /**
     * Each find call takes its type from the field it fills. A view whose class differs from the
     * field's type throws ClassCastException here in the constructor rather than at first use.
     */
    private FirstActivityBinding(ConstraintLayout root, View view) {
        this.root = root;
        this.actions = find(view, R.id.actions);
        this.auto = find(view, R.id.auto);
        this.autoBtn = find(view, R.id.autoBtn);
        this.autoOptions = find(view, R.id.autoOptions);
        this.blur = find(view, R.id.blur);
        this.blurOffsetSeekbar = find(view, R.id.blurOffsetSeekbar);
        this.blurOptions = find(view, R.id.blurOptions);
        this.blurRadiusSeekbar = find(view, R.id.blurRadiusSeekbar);
        this.blurRadiusTxt = find(view, R.id.blurRadiusTxt);
        this.blurSizeSeekbar = find(view, R.id.blurSizeSeekbar);
        this.flipView = find(view, R.id.flipView);
        this.header = HeaderBinding.bind(find(view, R.id.header));
        this.imgWindow = find(view, R.id.imgWindow);
        this.lasso = find(view, R.id.lasso);
        this.lassoInsideBtn = find(view, R.id.lassoInsideBtn);
        this.lassoOptions = find(view, R.id.lassoOptions);
        this.lassoOutsideBtn = find(view, R.id.lassoOutsideBtn);
        this.lassoRadiusSeekbar = find(view, R.id.lassoRadiusSeekbar);
        this.magic = find(view, R.id.magic);
        this.original = find(view, R.id.original);
        this.redo = find(view, R.id.redo);
        this.reset = find(view, R.id.reset);
        this.ultraView = find(view, R.id.ultraView);
        this.unBlur = find(view, R.id.unBlur);
        this.unBlurBtn = find(view, R.id.unBlurBtn);
        this.undo = find(view, R.id.undo);
    }

    /** A required view; a missing one names its id, as generated bindings do. */
    private static <T extends View> T find(View root, int id) {
        T found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            // getResourceName gives the full package:type/entry name of the id, so the message
            // points at the exact layout entry.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return found;
    }

    public static FirstActivityBinding bind(View view) {
        // The cast requires the layout's top view to be a ConstraintLayout. Any other root throws
        // ClassCastException before a single lookup runs.
        return new FirstActivityBinding((ConstraintLayout) view, view);
    }
}
