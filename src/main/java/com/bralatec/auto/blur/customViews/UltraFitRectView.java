/*
 * Shows a frame of a chosen aspect ratio centred in the view and fills it with either a solid
 * colour or a stretched background bitmap, with a foreground bitmap fitted inside. setAspectRatio
 * sizes the frame, installs a blank bitmap of that size as the image, moves rect into view
 * coordinates and refits frontMatrix and backMatrix for any bitmaps already present. onDraw paints
 * the colour if set, else the background, then the foreground. setBlurBitmap clears the colour and
 * reads frameBitmap, so setAspectRatio must run first.
 */
package com.bralatec.auto.blur.customViews;

import util.StringUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bralatec.auto.blur.photo.R;

import ratio.AspectRatio;

public final class UltraFitRectView extends AppCompatImageView {
    public final RectF rect;
    public final Paint paint;
    public final Canvas rectCanvas;
    public final Matrix frameMatrix;
    public final Matrix frontMatrix;
    public final Matrix backMatrix;
    public Bitmap frameBitmap;
    public Bitmap frontBitmap;
    public Bitmap backBitmap;
    /**
     * When non-null, a colour fill of rect replaces the background bitmap in onDraw.
     */
    public Integer color;

    public UltraFitRectView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.rect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        this.rectCanvas = new Canvas();
        this.frameMatrix = new Matrix();
        this.frontMatrix = new Matrix();
        this.backMatrix = new Matrix();
        Paint fillPaint = new Paint();
        fillPaint.setColor(ContextCompat.getColor(context, R.color.baseColor));
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeWidth(5.0F);
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        this.paint = fillPaint;
    }

    /**
     * Ratios are width over height. Every listed case overwrites the initial 3.0, and any other
     * value falls back to the view's own ratio, so the frame fills the view.
     */
    public final void setAspectRatio(AspectRatio name) {
        float ratio = 3.0F;
        switch (name) {
            case TWO_BY_THREE:
                ratio = (float) 2 / 3.0F;
                break;
            case ONE_BY_ONE:
                ratio = 1.0F;
                break;
            case THREE_BY_TWO:
                ratio = 1.5F;
                break;
            case THREE_BY_FOUR:
                ratio = 0.75F;
                break;
            case THREE_BY_ONE:
                ratio = 3.0F;
                break;
            case SIXTEEN_BY_NINE:
                ratio = 1.7777778F;
                break;
            default:
                ratio = -1.0F;
                break;
        }

        RectF frameRect = this.rect;
        // -1 means: follow the view's own aspect ratio
        if (ratio == -1.0F) {
            ratio = (float) this.getWidth() / (float) this.getHeight();
        }

        // Each candidate side is capped at the view's size: a 1000x1500 view with 16:9 gets width
        // 1500 * 1.78 capped to 1000 and height 1000 / 1.78 = 562.5.
        float rectWidth = (float) this.getHeight() * ratio;
        float rectHeight = (float) this.getWidth() / ratio;
        if (rectWidth > (float) this.getWidth()) {
            rectWidth = (float) this.getWidth();
        }

        if (rectHeight > (float) this.getHeight()) {
            rectHeight = (float) this.getHeight();
        }

        frameRect.left = 0.0F;
        frameRect.top = 0.0F;
        frameRect.right = rectWidth;
        frameRect.bottom = rectHeight;
        // The view must be laid out, because Bitmap.createBitmap rejects a zero width or height;
        // the cast also drops fractions, so 562.5 becomes 562.
        this.frameBitmap = Bitmap.createBitmap((int)this.rect.width(), (int)this.rect.height(), Bitmap.Config.ARGB_8888);
        this.rectCanvas.setBitmap(this.frameBitmap);
        Bitmap frame = this.frameBitmap;
        Matrix frameTransform = this.frameMatrix;
        if (frame != null) {
            float frameX = ((float) this.getWidth() - (float) frame.getWidth()) / 2.0F;
            float frameY = ((float) this.getHeight() - (float) frame.getHeight()) / 2.0F;
            frameTransform.reset();
            // The translation centres the frame bitmap, and since the matrix holds only that
            // translation, mapRect then moves rect onto it.
            frameTransform.postTranslate(frameX, frameY);
            this.setImageMatrix(frameTransform);
            this.setImageBitmap(this.frameBitmap);
        }

        frameTransform.mapRect(this.rect);
        float offsetX = 0.0F;
        float offsetY = 0.0F;
        float scale;
        if (this.frontBitmap != null) {
            // The foreground is scaled uniformly by the smaller axis ratio to fit inside rect, and
            // its offsets come from StringUtils.centerOffset against the whole view rather than
            // rect.
            scale = Math.min(this.rect.width() / (float) this.frontBitmap.getWidth(), this.rect.height() / (float) this.frontBitmap.getHeight());
            offsetX = StringUtils.centerOffset((float) this.frontBitmap.getWidth(), scale, (float) this.getWidth(), 2.0F);
            offsetY = StringUtils.centerOffset((float) this.frontBitmap.getHeight(), scale, (float) this.getHeight(), 2.0F);
            Matrix front = this.frontMatrix;
            front.reset();
            front.postScale(scale, scale);
            front.postTranslate(offsetX, offsetY);
        }

        if (this.backBitmap != null) {
            // The background is stretched on each axis to fill rect exactly; a 500x500 bitmap in a
            // 1000x562 frame gets 2 by 1.124.
            scale = this.rect.width() / (float) this.backBitmap.getWidth();
            float scaleY = this.rect.height() / (float) this.backBitmap.getHeight();
            offsetX = StringUtils.centerOffset((float) this.backBitmap.getWidth(), scale, (float) this.getWidth(), 2.0F);
            offsetY = StringUtils.centerOffset((float) this.backBitmap.getHeight(), scaleY, (float) this.getHeight(), 2.0F);
            Matrix back = this.backMatrix;
            back.reset();
            back.postScale(scale, scaleY);
            back.postTranslate(offsetX, offsetY);
        }

        this.postInvalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // super draws the blank frame bitmap, and nothing else is painted until setAspectRatio has
        // created it.
        super.onDraw(canvas);
        if (this.frameBitmap != null) {
            Number colorValue = this.color;
            Matrix drawMatrix;
            if (colorValue != null) {
                int colorInt = colorValue.intValue();
                this.paint.setColor(colorInt);
                canvas.drawRect(this.rect, this.paint);
            } else if (this.backBitmap != null) {
                drawMatrix = this.backMatrix;
                canvas.drawBitmap(this.backBitmap, drawMatrix, null);
            }

            if (this.frontBitmap != null) {
                drawMatrix = this.frontMatrix;
                canvas.drawBitmap(this.frontBitmap, drawMatrix, null);
            }
        }
    }

    /**
     * Stretches the bitmap to rect and offsets it by the frame bitmap's centring offset, which
     * equals rect's left and top. frameBitmap must already exist, and the colour is cleared so the
     * bitmap shows.
     */
    public final void setBlurBitmap(Bitmap bitmap) {
        this.backBitmap = bitmap;
        this.color = null;
        float scaleX = this.rect.width() / (float)bitmap.getWidth();
        float scaleY = this.rect.height() / (float)bitmap.getHeight();
        float offsetX = ((float)this.getWidth() - (float)frameBitmap.getWidth()) / 2.0F;
        float offsetY = ((float)this.getHeight() - (float)frameBitmap.getHeight()) / 2.0F;
        Matrix back = this.backMatrix;
        back.reset();
        back.postScale(scaleX, scaleY);
        back.postTranslate(offsetX, offsetY);
        this.postInvalidate();
    }

    /**
     * Passing null falls back to the background bitmap in onDraw.
     */
    public final void setColor(Integer color) {
        this.color = color;
        this.postInvalidate();
    }
}
