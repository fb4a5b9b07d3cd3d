/*
 * Lists images in a three-column grid and holds the static selectedImages list that the
 * full-screen pager also reads. The constructor prepares the lazy binding and registers an
 * activity-result launcher whose callback is a c_2 built with this activity. onCreate attaches the
 * layout and gets the GalleryViewModel. It then builds a GalleryAdapter over selectedImages with a
 * GalleryItemClickListener and subscribes a GalleryObserver to the view model's images.
 */
package com.bralatec.auto.blur.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.GalleryAdapter;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;
import com.zipoapps.ads.PhShimmerBannerAdView;
import com.bralatec.auto.blur.photo.R;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Lazy;
import kotlin.LazyKt;

import databinding.GalleryBinding;

import kotlin.jvm.functions.Function0;

import gallery.GalleryBackClickListener;
import gallery.GalleryItemClickListener;
import gallery.GalleryObserver;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

import viewmodels.GalleryViewModel;

public final class GalleryActivity extends AppCompatActivity {
    /**
     * Static, so it outlives each activity instance and is shared with FullImageActivity. It is a
     * raw list, and getCurrentFile casts its elements to GalleryModel.
     */
    public static final ArrayList selectedImages = new ArrayList();
    public final Lazy binding;
    public GalleryViewModel viewModel;
    public GalleryAdapter adapter;
    /**
     * Starts at -1, which lies outside every valid list index.
     */
    public int selectedPosition = -1;
    public final ActivityResultLauncher<Intent> resultLauncher;

    public GalleryActivity() {
        super();
        // Inflates the layout and binds its required views
        final class BindingLoader extends Lambda implements Function0 {
            BindingLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                View view = GalleryActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_gallery, null, false);
                // id tracks the check in progress so the exception message names the missing view.
                int id = R.id.alertTitle;
                // alertTitle, banner, body and header are only checked for presence. The binding
                // stores back, empty, emptyContainer and galleryRecycler.
                if ((TextView) ViewBindings.findChildViewById(view, R.id.alertTitle) != null) {
                    id = R.id.back;
                    MaterialCardView back = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.back);
                    if (back != null) {
                        id = R.id.banner;
                        if ((PhShimmerBannerAdView) ViewBindings.findChildViewById(view, R.id.banner) != null) {
                            id = R.id.body;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.body) != null) {
                                id = R.id.empty;
                                ConstraintLayout empty = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.empty);
                                if (empty != null) {
                                    id = R.id.empty_container;
                                    FrameLayout emptyContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.empty_container);
                                    if (emptyContainer != null) {
                                        id = R.id.galleryRecycler;
                                        RecyclerView galleryRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.galleryRecycler);
                                        if (galleryRecycler != null) {
                                            id = R.id.header;
                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.header) != null) {
                                                return new GalleryBinding((ConstraintLayout) view, back, empty,
                                                        emptyContainer, galleryRecycler);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any required child is absent. For example, a layout without
                // galleryRecycler produces a message ending in that view's resource name.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Inflation waits until getBinding first runs in onCreate.
        this.binding = LazyKt.lazy(new BindingLoader());
        // Registered in the constructor because registerForActivityResult must be called before
        // the activity reaches the STARTED state.
        this.resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new com.applovin.exoplayer2.e.b.c_2(this)
        );
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);

        // The provider scopes the view model to this activity, so a recreated activity gets the
        // same instance back.
        viewModel = new ViewModelProvider(this).get(GalleryViewModel.class);

        getBinding().back.setOnClickListener(new GalleryBackClickListener(this, 0));

        adapter = new GalleryAdapter(this, selectedImages, new GalleryItemClickListener(this));

        // Three columns per row.
        getBinding().galleryRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().galleryRecycler.setAdapter(adapter);

        // This activity is passed as lifecycle owner, so the subscription follows its lifecycle.
        viewModel.images.observe(
                this,
                new GalleryObserver(this)
        );
    }

    /**
     * The first call inflates the layout through BindingLoader, and later calls return the same
     * binding.
     */
    public final GalleryBinding getBinding() {
        return (GalleryBinding) binding.getValue();
    }
}
