/*
 * Sends one click to an action on an untyped target, chosen by kind. The target must be the type
 * its kind expects, or the cast throws ClassCastException when the click arrives.
 */
package com.google.android.material.search;

import android.view.View;

import com.bralatec.auto.blur.activities.FullImageActivity;

import databinding.SecondActivityBinding;

/**
 * Click listener merged over several targets, picked by kind: 3 = FullImageActivity's back,
 * 4 = Second's subCard (blur outside the shape).
 */
public final class BackOrShapeOutsideClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackOrShapeOutsideClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 3 or 4 matches no case, so the click is ignored.
        switch (kind) {
            case 3:
                ((FullImageActivity) target).finish();
                break;
            case 4:
                SecondActivityBinding binding = (SecondActivityBinding) target;
                // Turning shape-inside off, lighting subCard and dimming supCard together keeps
                // the two cards matching ultraView's state, so all three lines must change as one.
                binding.ultraView.setShapeInside(false);
                binding.subCard.setActivated(true);
                binding.supCard.setActivated(false);
                break;
        }
    }
}
