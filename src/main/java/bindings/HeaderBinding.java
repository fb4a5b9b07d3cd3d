/*
 * Hand-written view binding for the header layout. bind looks up the back and save cards by id
 * among the given view's children and keeps them with the root. It fails fast with
 * NullPointerException if either card is missing, and the cast requires the view passed in to be
 * the header's ConstraintLayout root.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bralatec.auto.blur.photo.R;
import com.google.android.material.card.MaterialCardView;

/** View binding of the editors' header include (R.layout.header). */
public final class HeaderBinding {
    public final ConstraintLayout root;
    public final MaterialCardView backBtn;
    public final MaterialCardView savePhotoBtn;

    private HeaderBinding(ConstraintLayout root, MaterialCardView backBtn, MaterialCardView savePhotoBtn) {
        this.root = root;
        this.backBtn = backBtn;
        this.savePhotoBtn = savePhotoBtn;
    }

    public static HeaderBinding bind(View view) {
        MaterialCardView backBtn = ViewBindings.findChildViewById(view, R.id.backBtn);
        MaterialCardView savePhotoBtn = ViewBindings.findChildViewById(view, R.id.savePhotoBtn);
        if (backBtn == null || savePhotoBtn == null) {
            throw new NullPointerException("Missing required view in header");
        }
        return new HeaderBinding((ConstraintLayout) view, backBtn, savePhotoBtn);
    }
}
