/*
 * Sends a click to one of three actions by kind: setting the first editor's lasso to inside,
 * reopening the full-image screen's current file in FirstActivity, or redoing on the second
 * editor. The target is held as Object and cast per kind, so pairing a target with the wrong kind
 * throws ClassCastException at click time. Any other kind is ignored.
 */
package com.google.android.material.textfield;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bralatec.auto.blur.activities.FirstActivity;
import com.bralatec.auto.blur.activities.FullImageActivity;
import com.google.gson.Gson;

import databinding.FirstActivityBinding;
import databinding.SecondActivityBinding;

import enums.ActionType;

/**
 * Click listener merged over several targets, picked by kind: 3 = First's lassoInsideBtn,
 * 4 = FullImageActivity's edit, 5 = Second's redo.
 */
public final class LassoEditRedoClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LassoEditRedoClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                FirstActivityBinding first = (FirstActivityBinding) target;
                // Only the inside button is set active and the outside one is cleared, so the two
                // buttons stay mutually exclusive.
                first.ultraView.setLassoInside(true);
                first.lassoInsideBtn.setActivated(true);
                first.lassoOutsideBtn.setActivated(false);
                break;
            case 4:
                // Opens the picture on screen in the blur editor
                FullImageActivity activity = (FullImageActivity) target;
                Intent intent = new Intent(activity, FirstActivity.class);
                // FirstActivity receives a file URI string under "path"; Uri.fromFile throws if
                // getCurrentFile returns null.
                intent.putExtra("path", Uri.fromFile(activity.getCurrentFile()).toString());
                // Gson writes an enum as its quoted name, so the receiver must parse this extra
                // back with Gson rather than compare the raw string.
                intent.putExtra("operation", new Gson().toJson(ActionType.BLUR_EDITOR));
                activity.startActivity(intent);
                break;
            case 5:
                ((SecondActivityBinding) target).ultraView.redo();
                break;
        }
    }
}
