/*
 * Shows a photo and lets the user place a blur effect on it by touch, then bakes the result into a
 * bitmap. setSourceBitmaps must run first: it sets up the offscreen buffer, imageMatrix (centered,
 * unscaled) and baseMatrix (fit to view), and copies the sharp image into the buffer. setOperation
 * picks the EFFECTS path, which clips the blurred and sharp layers around a vector shape, or the
 * MOTION path handled by UltraMotion. onTouchEvent edits the active helper's matrix from a copy
 * saved at gesture start. onDraw previews the result, and processBitmap redraws it into the buffer
 * and hands it to a callback.
 */
package com.bralatec.auto.blur.customViews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.graphics.PathParser;
import com.bralatec.auto.blur.photo.R;

import kotlin.jvm.functions.Function1;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

import operations.Operation;

import qe.TouchMode;
import ultra.UltraMotion;
import ultra.UltraShape;

import photo.editor.ParsedVectorDrawable;


public final class MixtureView extends AppCompatImageView {

    /**
     * Midpoint of the first two pointers, recorded when a second finger goes down and used as the
     * center for pinch scaling and rotation.
     */
    public PointF pivot = new PointF();
    /**
     * One of DRAG, ZOOM, MOVE or NONE; set by down and pointer-up events and read on ACTION_MOVE
     * to choose how the helper matrix changes.
     */
    public TouchMode mode = TouchMode.DRAG;
    public Operation operation = Operation.NONE;
    /**
     * Screen placement of the source bitmap; it only translates, so the bitmap is shown centered
     * at its own pixel size.
     */
    public final Matrix imageMatrix = new Matrix();
    /**
     * Fit-to-view scale plus centering offset, applied together with the inverse of imageMatrix
     * when processBitmap draws into the buffer.
     */
    public final Matrix baseMatrix = new Matrix();

    /**
     * pinchStartDistance and pinchStartAngle are baselines taken when the second finger goes down;
     * later moves divide by the distance and subtract the angle.
     */
    public float pinchStartDistance, pinchStartAngle, scale, offsetX, offsetY;
    public final Matrix savedMatrix = new Matrix();

    /**
     * View-space rectangle of the bitmap after imageMatrix, filled by setSourceBitmaps.
     */
    public final RectF bounds = new RectF();
    /**
     * Offscreen result that bufferCanvas draws into; onDraw draws nothing while it is null, and
     * setSourceBitmaps and MOTION rendering replace it with a new buffer.
     */
    public Bitmap bitmap;
    public Bitmap blurBitmap,normalBitmap;
    /**
     * Each helper is built once, on first access, and then kept for the view's lifetime.
     */
    public final Lazy ultraShapeLazy;
    public final Lazy ultraMotionLazy;
    /**
     * Has no target bitmap until setSourceBitmaps attaches the buffer.
     */
    public final Canvas bufferCanvas;

    public MixtureView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        ultraShapeLazy = LazyKt.lazy(new UltraShapeFactory(context));
        ultraMotionLazy = LazyKt.lazy(UltraMotionFactory.instance);
        bufferCanvas = new Canvas();

    }

    /**
     * Distance between the first two pointers, or 0 with fewer than two; pointers at (0,0) and
     * (3,4) give 5.
     */
    public final float distance(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0f;
        double x = event.getX(1) - event.getX(0);
        double y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Direction from pointer 0 to pointer 1 in degrees, from -180 to 180; (0,0) to (0,10) gives
     * 90.
     */
    public final float angle(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0.0f;
        float deltaX = event.getX(1) - event.getX(0);
        float deltaY = event.getY(1) - event.getY(0);
        double radians = Math.atan2(deltaY, deltaX);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Stores the operation and, only when a buffer exists, resets the chosen helper; the view is
     * redrawn either way.
     */
    public final void setOperation(Operation operation) {
        this.operation = operation;
        Bitmap bit = bitmap;
        if (bit != null) {
            switch (operation) {
                case EFFECTS: {
                    UltraShape ultraShape = getUltraShape();
                    int width = getWidth();
                    int height = getHeight();

                    Matrix matrix = ultraShape.matrix;
                    // Resetting discards any earlier drags and pinches applied to the shape.
                    matrix.reset();
                    Resources resources = ultraShape.context.getResources();
                    ParsedVectorDrawable vector = af.VectorDrawableParser.parse(R.drawable.ic_circle, resources);
                    ultraShape.shapePath = PathParser.createPathFromPathData(vector != null ? vector.pathData : null);

                    // fit the icon into half of the view and center it
                    float vectorWidth = vector.width;
                    float vectorHeight = vector.height;
                    // The icon's limiting side fills half the view: a 1000x800 view and a 24x24
                    // icon give min(41.7, 33.3)/2 ≈ 16.7, so a 400x400 icon at offsets 300 and
                    // 200.
                    float iconScale = Math.min((float) width / vectorWidth, (float) height / vectorHeight) / 2.0F;
                    float widthOffset = (width - vectorWidth * iconScale) / 2.0F;
                    float heightOffset = (height - vectorHeight * iconScale) / 2.0F;

                    // Translation is posted after the scale, so the offsets stay in view pixels
                    // and are not scaled.
                    matrix.postScale(iconScale, iconScale);
                    matrix.postTranslate(widthOffset, heightOffset);
                    break;
                }
                case MOTION:
                    // The motion helper is set up with the view size and the current buffer
                    // bitmap.
                    getUltraMotion().setup(getWidth(), getHeight(), bit);
                    break;
                default:
                    break;
            }
        }
        postInvalidate();
    }

    public final void setIterations(int iterations) {
        getUltraMotion().iterations = iterations;
        postInvalidate();
    }

    /**
     * The alpha, 0 to 255 as Color.argb takes it, becomes a black shade color.
     */
    public final void setMotionAlpha(int colorAlpha) {
        getUltraMotion().shadeColor = Color.argb(colorAlpha, 0, 0, 0);
        postInvalidate();
    }

    public final void setMotionColor(int color) {
        getUltraMotion().paint.setColor(color);
        postInvalidate();
    }

    /**
     * A null middle image keeps the previous sharp layer, but the bottom image is always replaced;
     * a null bottom makes drawing skip the blurred layer.
     */
    public final void setShapeImages(Bitmap middleBitmap, Bitmap bottomBitmap) {
        UltraShape ultraShape = getUltraShape();
        if (middleBitmap != null) {
            ultraShape.normalBitmap = middleBitmap;
        }
        ultraShape.blurBitmap = bottomBitmap;
        postInvalidate();
    }

    /**
     * Always returns true, so the rest of the gesture reaches this view. ACTION_UP and a null
     * event change nothing but still trigger a redraw.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Integer actionMaskedInt = event != null ? event.getActionMasked() : null;
        if (actionMaskedInt == null || actionMaskedInt != MotionEvent.ACTION_DOWN) {
            if (actionMaskedInt == null || actionMaskedInt != MotionEvent.ACTION_MOVE) {
                if (actionMaskedInt == null || actionMaskedInt != MotionEvent.ACTION_UP) {
                    if (actionMaskedInt == null || actionMaskedInt != MotionEvent.ACTION_POINTER_DOWN) {
                        // Lifting any extra finger stops the gesture; later moves do nothing until
                        // the next first-finger down.
                        if (actionMaskedInt != null && actionMaskedInt == MotionEvent.ACTION_POINTER_UP) {
                            mode = TouchMode.NONE;
                        }
                    } else {
                        pinchStartDistance = distance(event);
                        pinchStartAngle = angle(event);
                        pivot = new PointF();
                        // Both helpers save their matrices whichever operation is active, so a
                        // pinch starts from the current placement.
                        getUltraShape().savedMatrix.set(getUltraShape().matrix); getUltraMotion().savedMatrix.set(getUltraMotion().matrix);
                        if (event.getPointerCount() < 2) {
                            pivot.set(0.0f, 0.0f);
                        } else {
                            float x = event.getX(0) + event.getX(1);
                            float y = event.getY(0) + event.getY(1);
                            pivot.set(x / 2, y / 2);
                        }
                        // Two pointers zoom; more than two select MOVE, for which no move branch
                        // does anything.
                        mode = event.getPointerCount() == 2 ? TouchMode.ZOOM : event.getPointerCount() > 2 ? TouchMode.MOVE : TouchMode.DRAG;
                    }
                }
            } else {
                // Each move rebuilds the matrix from the one saved at gesture start, so changes do
                // not compound across events.
                switch (operation) {
                    case EFFECTS:
                        switch (mode) {
                            case DRAG: {
                                UltraShape ultraShape = getUltraShape();
                                float x = event.getX();
                                float y = event.getY();
                                Matrix tempMatrix = ultraShape.tempMatrix;
                                tempMatrix.set(ultraShape.savedMatrix);
                                // The offset is measured from the ACTION_DOWN point: down at
                                // (100,100) and now at (130,90) moves the shape by (30,-10).
                                tempMatrix.postTranslate(x - ultraShape.startX, y - ultraShape.startY);
                                ultraShape.matrix.set(tempMatrix);
                                break;
                            }
                            case ZOOM: {
                                // Ratio of current to starting finger distance: 200 px at the
                                // start and 300 px now scales by 1.5 around the pivot.
                                float currentDistance = distance(event) / pinchStartDistance;
                                float currentAngle = angle(event);
                                UltraShape ultraShape = getUltraShape();
                                float centerX = pivot.x;
                                float centerY = pivot.y;
                                // Rotation is the change in finger angle since the pinch began.
                                float rotation = currentAngle - pinchStartAngle;
                                Matrix tempMatrix = ultraShape.tempMatrix;
                                tempMatrix.set(ultraShape.savedMatrix);
                                tempMatrix.postScale(currentDistance, currentDistance, centerX, centerY);
                                tempMatrix.postRotate(rotation, centerX, centerY);
                                ultraShape.matrix.set(tempMatrix);
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    case MOTION:
                        switch (mode) {
                            case DRAG:
                                // Motion dragging is left to UltraMotion, which holds its own
                                // start point from ACTION_DOWN.
                                getUltraMotion().drag(event.getX(), event.getY());
                                break;
                            case ZOOM: {
                                // Motion pinches scale around the pivot but do not rotate.
                                float currentDistance = distance(event) / pinchStartDistance;
                                angle(event);
                                UltraMotion motion = getUltraMotion();
                                float centerX = pivot.x;
                                float centerY = pivot.y;
                                Matrix tempMatrix = motion.tempMatrix;
                                tempMatrix.set(motion.savedMatrix);
                                tempMatrix.postScale(currentDistance, currentDistance, centerX, centerY);
                                motion.matrix.set(tempMatrix);
                                // Bounds are refreshed from the new matrix before touchInside is
                                // tested at the pivot.
                                motion.updateBounds();
                                motion.touchInside = motion.bounds.contains(centerX, centerY);
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            float x = event.getX();
            float y = event.getY();
            // A first finger always starts a drag, clearing a MOVE or NONE left by an earlier
            // gesture.
            mode = TouchMode.DRAG;
            switch (operation) {
                case EFFECTS: {
                    UltraShape ultraShape = getUltraShape();
                    ultraShape.startX = x;
                    ultraShape.startY = y;
                    ultraShape.savedMatrix.set(ultraShape.matrix);
                    break;
                }
                case MOTION: {
                    UltraMotion ultraMotion = getUltraMotion();
                    ultraMotion.savedMatrix.set(ultraMotion.matrix);
                    ultraMotion.startX = x;
                    ultraMotion.startY = y;
                    // Records whether the touch began inside the motion helper's bounds.
                    ultraMotion.touchInside = ultraMotion.bounds.contains(x, y);
                    break;
                }
                default:
                    break;
            }
        }
        postInvalidate();
        return true;
    }

    public final void setBitmap(Bitmap bit) {
        bitmap = bit;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Needs a laid-out view and non-null images. A 1080x1920 view with a 540x960 image gives scale
     * 2 and offsets 270 and 480 for imageMatrix, while baseMatrix gets tx = ty = 0.
     */
    public final void setSourceBitmaps(Bitmap bit, Bitmap bottom) {
        blurBitmap = bottom;
        normalBitmap = bit;
        UltraShape ultraShape = getUltraShape();
        ultraShape.normalBitmap = bit;
        ultraShape.blurBitmap = bottom;
        scale = Math.min((float) getWidth() / bit.getWidth(), (float) getHeight() / bit.getHeight());
        offsetX = (getWidth() - bit.getWidth()) / 2f;
        offsetY = (getHeight() - bit.getHeight()) / 2f;
        float tx = (getWidth() - (bit.getWidth() * scale)) / 2f;
        float ty = (getHeight() - (bit.getHeight() * scale)) / 2f;

        baseMatrix.reset();
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate(tx, ty);

        imageMatrix.reset();
        imageMatrix.postTranslate(offsetX, offsetY);
        bounds.top = 0.0f;
        bounds.left = 0.0f;
        // The rectangle starts at the blurred image's size and is then moved by imageMatrix; in
        // the example above it becomes 270..810 by 480..1440.
        bounds.bottom = (float) blurBitmap.getHeight();
        bounds.right = (float) blurBitmap.getWidth();
        imageMatrix.mapRect(bounds);
        savedMatrix.set(imageMatrix);
        // A fresh ARGB_8888 buffer the size of the sharp image receives a copy of it, so later
        // compositing draws over the plain photo.
        setBitmap(Bitmap.createBitmap(bit.getWidth(), bit.getHeight(), Bitmap.Config.ARGB_8888));
        bufferCanvas.setBitmap(getBitmap());
        bufferCanvas.drawBitmap(bit, 0f, 0f, null);

        // The same translation is also given to the ImageView's own matrix.
        setImageMatrix(imageMatrix);
        postInvalidate();
    }

    /**
     * Does nothing, not even calling the callback, when no sharp image is set. Otherwise it draws
     * into the buffer in place and passes the callback whatever getBitmap() holds at the end.
     */
    public final void processBitmap(final Function1<? super Bitmap, Unit> callback) {
        final Bitmap bit = normalBitmap;
        if (bit != null) {
            switch (operation) {
                case EFFECTS: {
                    Matrix inverse = new Matrix();
                    imageMatrix.invert(inverse);
                    UltraShape ultraShape = getUltraShape();
                    Path shapePath = ultraShape.shapePath;
                    if (shapePath != null) {
                        Path path = ultraShape.path;
                        path.reset();
                        path.addPath(shapePath);
                        path.transform(ultraShape.matrix);
                        // save and restore keep this matrix and clip from affecting later draws
                        // into the buffer.
                        bufferCanvas.save();
                        // With both concats, points pass through baseMatrix first and then through
                        // the inverse of imageMatrix.
                        bufferCanvas.concat(inverse);
                        bufferCanvas.concat(baseMatrix);
                        // The sharp layer is drawn unclipped; the clip chosen below decides where
                        // the blurred layer covers it.
                        Bitmap middle = ultraShape.normalBitmap;
                        if (middle != null) {
                            bufferCanvas.drawBitmap(middle, 0.0f, 0.0f, null);
                        }
                        // With clipInside the blur lands inside the shape, otherwise everywhere
                        // outside it; clipOutPath exists from API 26, so older versions use
                        // Region.Op.
                        if (ultraShape.clipInside) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                bufferCanvas.clipPath(path);
                            } else {
                                bufferCanvas.clipPath(path, Region.Op.INTERSECT);
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // clip out the shape
                            bufferCanvas.clipOutPath(path);
                        } else {
                            bufferCanvas.clipPath(path, Region.Op.DIFFERENCE);
                        }
                        Bitmap bottom = ultraShape.blurBitmap;
                        if (bottom != null) {
                            bufferCanvas.drawBitmap(bottom, 0.0f, 0.0f, null);
                        }
                        // The shape outline is drawn last with the helper's paint, still under the
                        // clip.
                        bufferCanvas.drawPath(path, ultraShape.paint);
                        bufferCanvas.restore();
                    }
                    break;
                }
                case MOTION:
                    // The rendered motion image is copied into a new buffer the size of the sharp
                    // image, which replaces the old one.
                    getUltraMotion().render(new Function1<Bitmap, Unit>() {
                        @Override
                        public Unit invoke(Bitmap rendered) {
                            setBitmap(Bitmap.createBitmap(bit.getWidth(), bit.getHeight(), Bitmap.Config.ARGB_8888));
                            bufferCanvas.setBitmap(getBitmap());
                            bufferCanvas.drawBitmap(rendered, 0f, 0f, null);
                            return Unit.INSTANCE;
                        }
                    });
                    break;
                default:
                    break;
            }
            callback.invoke(getBitmap());
        }
    }

    /**
     * The cast is needed because the raw Lazy returns Object.
     */
    private UltraMotion getUltraMotion() {
        return (UltraMotion) ultraMotionLazy.getValue();
    }

    private UltraShape getUltraShape() {
        return (UltraShape) ultraShapeLazy.getValue();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bit = bitmap;
        if (bit != null) {
            // Switches on the operation's ordinal rather than on its constants.
            switch (operation.ordinal()) {
                // Draws the same shape composite as processBitmap's EFFECTS path, but places it on
                // screen through imageMatrix instead of writing it into the buffer.
                case 1: {
                    UltraShape ultraShape = getUltraShape();
                    Path shapePath = ultraShape.shapePath;
                    if (shapePath != null) {
                        Path path = ultraShape.path;
                        path.reset();
                        path.addPath(shapePath);
                        path.transform(ultraShape.matrix);
                        canvas.save();
                        canvas.concat(imageMatrix);
                        Bitmap middle = ultraShape.normalBitmap;
                        if (middle != null) {
                            canvas.drawBitmap(middle, 0.0f, 0.0f, null);
                        }
                        if (ultraShape.clipInside) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                canvas.clipPath(path);
                            } else {
                                canvas.clipPath(path, Region.Op.INTERSECT);
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // clip out the shape
                            canvas.clipOutPath(path);
                        } else {
                            canvas.clipPath(path, Region.Op.DIFFERENCE);
                        }
                        Bitmap bottom = ultraShape.blurBitmap;
                        if (bottom != null) {
                            canvas.drawBitmap(bottom, 0.0f, 0.0f, null);
                        }
                        canvas.drawPath(path, ultraShape.paint);
                        canvas.restore();
                    }
                    break;
                }
                case 0:
                    // The motion helper draws its preview from the buffer bitmap.
                    getUltraMotion().draw(canvas, bit);
                    break;
                case 3:
                case 2:
                    // Both of these ordinals show the buffer at its centered position.
                    canvas.drawBitmap(bit, imageMatrix, null);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Flips whether the blur lies inside or outside the shape, for both the preview and
     * processBitmap.
     */
    public final void toggleInvert() {
        UltraShape shape = getUltraShape();
        shape.clipInside = !shape.clipInside;
        postInvalidate();
    }
}
