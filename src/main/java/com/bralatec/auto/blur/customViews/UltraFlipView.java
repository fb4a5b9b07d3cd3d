/*
 * Displays a bitmap scaled uniformly to fit the view, through an image matrix rebuilt on each
 * call.
 */
package com.bralatec.auto.blur.customViews;

import util.StringUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class UltraFlipView extends AppCompatImageView {
    public final Matrix matrix = new Matrix();

    public UltraFlipView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Uses the smaller axis scale so the whole bitmap fits; a 400x200 bitmap in a 200x200 view
     * gets 0.5. The view must be laid out, since its width and height feed the scale.
     */
    public final void fitBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleX = (float)this.getWidth() / (float)bitmap.getWidth();
        float scaleY = (float)this.getHeight() / (float)bitmap.getHeight();
        float scale = Math.min(scaleX, scaleY);
        float offsetX = StringUtils.centerOffset((float)width, scale, (float)this.getWidth(), 2.0F);
        float offsetY = StringUtils.centerOffset((float)height, scale, (float)this.getHeight(), 2.0F);
        Matrix fitMatrix = this.matrix;
        fitMatrix.reset();
        fitMatrix.postScale(scale, scale);
        fitMatrix.postTranslate(offsetX, offsetY);
        this.setImageMatrix(fitMatrix);
        this.setImageBitmap(bitmap);
    }
}
