/*
 * Applies a blur result to the first editing screen on the UI thread. Both bitmaps go to the
 * UltraView and the flip view is fitted to the source bitmap. The optional JSON action then picks
 * the starting state. With no JSON the view is left in BlurMode.NONE. A JSON value parsed as
 * TRY_IT or BLUR_EDITOR opens the matching options panel.
 */
package com.bralatec.auto.blur.activities;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.Gson;
import com.bralatec.auto.blur.customViews.UltraView;

import databinding.FirstActivityBinding;

import enums.ActionType;
import enums.BlurMode;

public final class BlurResultRunnable implements Runnable {
    public final FirstActivityBinding binding;
    public final Bitmap sourceBitmap;
    public final Bitmap previewBitmap;
    public final String json;
    public final Gson gson;
    public final FirstActivity activity;

    public BlurResultRunnable(
            FirstActivityBinding binding,
            Bitmap sourceBitmap,
            Bitmap previewBitmap,
            String json,
            Gson gson,
            FirstActivity activity
    ) {
        this.binding = binding;
        this.sourceBitmap = sourceBitmap;
        this.previewBitmap = previewBitmap;
        this.json = json;
        this.gson = gson;
        this.activity = activity;
    }

    @Override
    public final void run() {
        UltraView ultraView = binding.ultraView;
        ultraView.setImages(sourceBitmap, previewBitmap);
        binding.flipView.fitBitmap(sourceBitmap);

        // A null json means no action was requested, and the else branch sets mode NONE.
        if (json != null) {
            Log.d("XXFirstActivity", "onCreate: " + json);

            // If parsing yields null the switch is skipped. Enum values other than the two cases
            // below also leave the mode and panels unchanged, because there is no default branch.
            ActionType operation = (ActionType) gson.fromJson(json, ActionType.class);
            if (operation != null) {
                switch (operation) {
                    case TRY_IT:
                        binding.autoBtn.setActivated(true);
                        activity.getBinding().ultraView.setOperations(BlurMode.AUTO);

                        // Hiding comes before showing, so that in each case the one options panel
                        // shown last is the one that ends up visible.
                        activity.hideOptionPanels();
                        FirstActivityBinding fb = binding;
                        activity.showOptionsPanel(fb.autoOptions);
                        break;

                    case BLUR_EDITOR:
                        Log.d("XXFirstActivity", "onCreate: ");

                        // BLUR_EDITOR opens the blur panel instead of setting a BlurMode, then
                        // shows the blur options.
                        activity.showBlurPanel();

                        activity.hideOptionPanels();
                        FirstActivityBinding fb2 = binding;
                        activity.showOptionsPanel(fb2.blurOptions);
                        break;
                }
            }
        } else {
            binding.ultraView.setOperations(BlurMode.NONE);
        }
    }
}
