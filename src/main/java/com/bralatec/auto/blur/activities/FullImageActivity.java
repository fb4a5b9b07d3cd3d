/*
 * Shows the selected gallery images one per page and offers actions on the page in view. onCreate
 * reads the start page from the "pos" extra. It then binds a pager adapter over the shared
 * GalleryActivity.selectedImages list and attaches listener objects to share, delete, back, open
 * and edit. getCurrentFile maps the pager's current item back into that same list by index.
 * onDismiss, the DialogCallback hook, flips the menu through toggleControls, and finishWithResult
 * ends the screen with result code 99.
 */
package com.bralatec.auto.blur.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.LassoEditRedoClickListener;
import androidx.viewbinding.ViewBindings;
import com.zipoapps.ads.PhShimmerBannerAdView;
import com.bralatec.auto.blur.photo.R;

import adapters.ImagePagerAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;

import databinding.FullImageBinding;

import dialogs.DialogCallback;

import kotlin.jvm.functions.Function0;

import imageactions.ImageActionClickListener;
import imageactions.ImageOpenClickListener;

import java.io.File;

import listeners.CloseClickListener;

import photo.editor.GalleryModel;

import kotlin.jvm.internal.Lambda;

/**
 * Full-screen pager over GalleryActivity.selectedImages with a floating edit, delete and share
 * menu that the open button toggles. The binding and the four animations sit in Lazy fields
 * created in the constructor.
 */
public final class FullImageActivity extends AppCompatActivity implements DialogCallback {
    /**
     * Page used when the launching intent has no extras.
     */
    public static final int defaultPosition = 0;

    /**
     * Holds a FullImageBinding that BindingLoader builds on the first getValue call. getBinding
     * casts it.
     */
    public final Lazy binding;

    /**
     * Start page taken from the intent. After onCreate, getCurrentFile reads the pager's current
     * item, not this field.
     */
    public int currentPosition;
    /**
     * Starts false. After each toggleControls call it holds the opposite of its old value, so it
     * is true exactly when the last toggle made the edit, delete and share buttons visible.
     */
    public boolean controlsHidden;

    /**
     * Each of the four animations is loaded from resources on first use and then reused on every
     * toggle.
     */
    public final Lazy rotateOpenAnim;
    public final Lazy rotateCloseAnim;
    public final Lazy fromBottomAnim;
    public final Lazy toBottomAnim;

    @Override
    public final void finishWithResult() {
        // setResult must come before finish for code 99 to reach the caller.
        setResult(99);
        finish();
    }

    /**
     * Only wraps the loaders in Lazy. Nothing is inflated or loaded until a first getValue, which
     * onCreate triggers through getBinding.
     */
    public FullImageActivity() {
        // Inflates the layout and binds its required views
        final class BindingLoader extends Lambda implements Function0 {
            BindingLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                View view = FullImageActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_full_image, null, false);
                // id follows the view being checked, so the exception names the first required
                // view that is missing.
                int id = R.id.back;
                MaterialCardView back = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.back);
                if (back != null) {
                    id = R.id.banner;
                    // banner and header are checked only for presence and are not kept in the
                    // binding.
                    if ((PhShimmerBannerAdView) ViewBindings.findChildViewById(view, R.id.banner) != null) {
                        id = R.id.delete;
                        FloatingActionButton delete = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.delete);
                        if (delete != null) {
                            id = R.id.edit;
                            FloatingActionButton edit = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.edit);
                            if (edit != null) {
                                id = R.id.header;
                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.header) != null) {
                                    id = R.id.imageViewPager;
                                    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.imageViewPager);
                                    if (pager != null) {
                                        id = R.id.open;
                                        FloatingActionButton open = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.open);
                                        if (open != null) {
                                            id = R.id.share;
                                            FloatingActionButton share = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.share);
                                            if (share != null) {
                                                // The root is cast to ConstraintLayout. The binding
                                                // keeps back, delete, edit, pager, open and share.
                                                return new FullImageBinding((ConstraintLayout) view, back, delete, edit,
                                                        pager, open, share);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a failed check. For example, if edit is missing, id is
                // R.id.edit and the message ends with that resource's name.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // LazyKt.lazy uses the synchronized mode, so each loader runs at most once.
        binding = LazyKt.lazy(new BindingLoader());

        final class RotateOpenAnimLoader extends Lambda implements Function0 {
            RotateOpenAnimLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return AnimationUtils.loadAnimation(FullImageActivity.this, R.anim.roate_open_anim);
            }
        }
        rotateOpenAnim = LazyKt.lazy(new RotateOpenAnimLoader());

        final class RotateCloseAnimLoader extends Lambda implements Function0 {
            RotateCloseAnimLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return AnimationUtils.loadAnimation(FullImageActivity.this, R.anim.rotate_close_anim);
            }
        }
        rotateCloseAnim = LazyKt.lazy(new RotateCloseAnimLoader());

        final class FromBottomAnimLoader extends Lambda implements Function0 {
            FromBottomAnimLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return AnimationUtils.loadAnimation(FullImageActivity.this, R.anim.from_bottom_anim);
            }
        }
        fromBottomAnim = LazyKt.lazy(new FromBottomAnimLoader());

        final class ToBottomAnimLoader extends Lambda implements Function0 {
            ToBottomAnimLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return AnimationUtils.loadAnimation(FullImageActivity.this, R.anim.to_bottom_anim);
            }
        }
        toBottomAnim = LazyKt.lazy(new ToBottomAnimLoader());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first getBinding call runs BindingLoader, and setContentView attaches its root.
        setContentView(getBinding().root);

        Intent intent = getIntent();
        // A missing intent or missing extras fall back to page 0. Extras without a "pos" key also
        // give 0, which is getInt's default.
        currentPosition = intent != null && (intent.getExtras() != null)
                ? intent.getExtras().getInt("pos") : defaultPosition;

        FullImageBinding binding = getBinding();

        // Pager adapter
        ImagePagerAdapter adapter = new ImagePagerAdapter(GalleryActivity.selectedImages, this);
        binding.pager.setAdapter(adapter);
        // Smooth-scrolls to the start page. ViewPager2 clamps a position past the last item.
        binding.pager.setCurrentItem(currentPosition, true);

        // Actions
        binding.share.setOnClickListener(new ImageActionClickListener(this, 2));
        binding.delete.setOnClickListener(new ImageOpenClickListener(this, 3));
        binding.back.setOnClickListener(new com.google.android.material.search.BackOrShapeOutsideClickListener(this, 3));
        binding.open.setOnClickListener(new CloseClickListener(this, 2));
        binding.edit.setOnClickListener(new LassoEditRedoClickListener(this, 4));
    }

    public final FullImageBinding getBinding() {
        return (FullImageBinding) binding.getValue();
    }

    /** The file of the page on screen (share, delete and edit act on it). */
    public final File getCurrentFile() {
        // The pager's current item indexes the shared list directly. If the list has shrunk below
        // that index, get throws IndexOutOfBoundsException, for example item 2 with only two
        // images left.
        GalleryModel image = (GalleryModel) GalleryActivity.selectedImages.get(getBinding().pager.getCurrentItem());
        // The File is built from the stored path without checking that it exists.
        return new File(image.path);
    }

    public final void toggleControls() {

        // The current flag picks the direction. When it is false, the buttons become VISIBLE,
        // slide in from the bottom, open gets the open rotation, and the flag then becomes true.
        // The next call reverses all of this. INVISIBLE keeps the buttons' layout space.
        int visibility = !controlsHidden ? View.VISIBLE : View.INVISIBLE;

        getBinding().edit.setVisibility(visibility);
        getBinding().delete.setVisibility(visibility);
        getBinding().share.setVisibility(visibility);

        // Apply slide animations
        View[] views = {getBinding().edit, getBinding().share, getBinding().delete};

        // All three buttons share one Animation instance for each direction.
        for (View v : views) {
            v.startAnimation(
                    controlsHidden
                            ? (Animation) toBottomAnim.getValue()
                            : (Animation) fromBottomAnim.getValue()
            );
        }

        // Rotate animation for open button
        getBinding().open.startAnimation(
                controlsHidden
                        ? (Animation) rotateCloseAnim.getValue()
                        : (Animation) rotateOpenAnim.getValue()
        );

        // Flipped last, so every ternary above reads the old value.
        controlsHidden = !controlsHidden;
    }

    @Override
    public final void onDismiss() {
        // Each dismissal flips the menu state once, whatever state it was in.
        toggleControls();
    }

}
