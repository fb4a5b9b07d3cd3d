/*
 * Inflates the third screen's layout and binds its required views, throwing at once if any id is
 * missing, so no field is ever null. inflate passes a null parent with attachToRoot false. The
 * root therefore has no parent, the caller must set it as content itself, and the root tag's
 * layout_ attributes are not resolved against a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bralatec.auto.blur.customViews.MixtureView;
import com.bralatec.auto.blur.photo.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import bindings.HeaderBinding;

/** View binding of R.layout.activity_third (ThirdActivity). */
public final class ThirdActivityBinding {
    public final ConstraintLayout root;
    public final MaterialCardView effects;
    public final HeaderBinding header;
    public final MaterialCardView invert;
    public final Slider iterationsSeekbar;
    public final MaterialCardView motion;
    public final MixtureView previewView;

    /**
     * Each lookup takes its type from the field it fills, so a view of another class throws
     * ClassCastException while the binding is built.
     */
    private ThirdActivityBinding(ConstraintLayout root, View view) {
        this.root = root;
        this.effects = find(view, R.id.effects);
        // The header is found as a plain view and handed to HeaderBinding.bind, which gives it a
        // nested binding.
        this.header = HeaderBinding.bind(find(view, R.id.header));
        this.invert = find(view, R.id.invert);
        this.iterationsSeekbar = find(view, R.id.iterationsSeekbar);
        this.motion = find(view, R.id.motion);
        this.previewView = find(view, R.id.previewView);
    }

    /** A required view; a missing one names its id, as generated bindings do. */
    private static <T extends View> T find(View root, int id) {
        T found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            // getResourceName gives the full package:type/entry name, so the message points at the
            // missing layout entry.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return found;
    }

    public static ThirdActivityBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_third, null, false);
        // The cast requires the layout's top view to be a ConstraintLayout.
        return new ThirdActivityBinding((ConstraintLayout) view, view);
    }
}
