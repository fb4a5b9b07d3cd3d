/*
 * Shows a base photo fitted to the view, lets the user place overlay bitmaps on it, then bakes the
 * result back at the photo's own pixel size. setBitmap fits the photo and seeds two matrices:
 * imageMatrix keeps the initial fit, while baseMatrix is what the user pans and pinches in FRAMES
 * mode. addItem places overlays. In STICKER or EMOJI mode, touches select, drag, scale, rotate or
 * delete the selected overlay through corner handles. Each change reruns updateBounds or
 * updateItemBounds so bounds, corners and the pivot follow the matrices, and renderResult undoes
 * imageMatrix to draw everything into cacheBitmap.
 */
package com.bralatec.auto.blur.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bralatec.auto.blur.photo.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import util.StringUtils;

import qe.EditMode;
import qe.TouchMode;
import qe.ToolsPosition;

import photo.editor.OverlayMode;
import photo.editor.ToolDrawable;

public final class UltraBgView extends AppCompatImageView {
    /**
     * Fit transform from photo pixels to view space, set only by setBitmap; renderResult inverts
     * it so output lands back in photo pixels.
     */
    public final Matrix imageMatrix;
    public final Matrix baseMatrix;
    /**
     * Scale and rotation centre for overlay gestures; updateItemBounds sets it to the centre of
     * the selected item's bounding box.
     */
    public final PointF pivotPoint;
    public final Paint strokePaint;
    public Canvas cacheCanvas;
    public Bitmap cacheBitmap;
    public Bitmap bitmap;
    public OverlayMode selectedItem;
    /**
     * Four ToolDrawable handles, drawn at the selected item's corners and tested on every STICKER
     * or EMOJI touch-down before any item.
     */
    public final ArrayList handles;
    /**
     * Overlays in paint order: later entries draw on top and are hit-tested first.
     */
    public final ArrayList items;
    public PointF zoomCenter;
    public float startDistance;
    public float currentDistance;
    public float startAngle;
    public float currentAngle;
    public float lastX;
    public float lastY;
    public final float[] touchPoint;
    public RectF bounds;
    public ToolDrawable touchedHandle;
    public float baseScale;
    /**
     * Working copy of the matrix being edited during a gesture. Touch-down copies the target
     * matrix in, and each move post-concatenates onto it and copies it back, so changes build on
     * the state at touch-down.
     */
    public final Matrix tempMatrix;
    /**
     * Chooses which branch onTouchEvent takes; set through setOperation.
     */
    public EditMode operation;
    public TouchMode action;

    public UltraBgView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.imageMatrix = new Matrix();
        this.baseMatrix = new Matrix();
        this.pivotPoint = new PointF();
        this.zoomCenter = new PointF();
        this.touchPoint = new float[2];
        this.tempMatrix = new Matrix();
        this.operation = EditMode.NONE;
        new RectF();
        this.bounds = new RectF();
        this.action = TouchMode.NONE;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.MAGENTA);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3.0f);
        this.strokePaint = paint;
        new Paint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        this.handles = new ArrayList();
        // The LEFT_TOP handle deletes the selected item on lift and RIGHT_BOTTOM drives scale and
        // rotation. The two corner handles only switch to ZOOM, which has no move effect for them.
        this.handles.add(new ToolDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tool_delete), ToolsPosition.LEFT_TOP));
        this.handles.add(new ToolDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tool_corner), ToolsPosition.RIGHT_TOP));
        this.handles.add(new ToolDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tool_scale), ToolsPosition.RIGHT_BOTTOM));
        this.handles.add(new ToolDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tool_corner), ToolsPosition.LEFT_BOTTOM));
        this.items = new ArrayList();
    }

    /**
     * Places the item at half the scale that would fit it in the view and makes it the selection;
     * for example, a 500x500 bitmap in a 1000x800 view gets min(2, 1.6) / 2 = 0.8. The view must
     * be laid out, since its width and height feed the scale. Selecting before updateItemBounds
     * makes the pivot the new item's centre, and adding at the end puts it on top.
     */
    public final void addItem(OverlayMode item) {
        this.selectedItem = item;
        float scaleX = (float) this.getWidth() / (float) item.bitmap.getWidth();
        float scaleY = (float) this.getHeight() / (float) item.bitmap.getHeight();
        float scale = Math.min(scaleX, scaleY) / 2.0F;
        float offsetX = StringUtils.centerOffset((float) item.bitmap.getWidth(), scale, (float) this.getWidth(), 2.0F);
        float offsetY = StringUtils.centerOffset((float) item.bitmap.getHeight(), scale, (float) this.getHeight(), 2.0F);
        item.matrix.reset();
        item.matrix.postScale(scale, scale);
        item.matrix.postTranslate(offsetX, offsetY);
        this.updateItemBounds(item);
        this.items.add(item);
        this.postInvalidate();
    }

    /**
     * Distance between the first two pointers, so pointers at (0,0) and (3,4) give 5; with fewer
     * than two pointers it returns 0.
     */
    public final float distance(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0.0F;
        } else {
            float x = event.getX(0);
            float y = event.getY(0);

            double deltaX = x - event.getX(1);
            double deltaY = y - event.getY(1);

            return (float) Math.sqrt(deltaY * deltaY + deltaX * deltaX);
        }
    }

    /**
     * Direction in degrees, in the range -180 to 180, of the vector from (x2, y2) to (x1, y1). For
     * example, angleBetween(0, 0, 10, 10) is -135.
     */
    public static float angleBetween(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    /**
     * Stores the photo and, if non-null, allocates cacheBitmap at the photo's size and fits the
     * photo with the smaller axis scale, so a 2000x1000 photo in a 1000x1000 view gets 0.5. Both
     * matrices receive this fit and bounds is recomputed. A null bitmap is stored but leaves
     * cache, matrices and bounds as they were. The view must be laid out first.
     */
    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap == null) {
            return;
        } else {
            this.cacheBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            this.cacheCanvas = new Canvas(this.cacheBitmap);
            float scaleX = (float) this.getWidth() / (float) bitmap.getWidth();
            float scaleY = (float) this.getHeight() / (float) bitmap.getHeight();
            this.baseScale = Math.min(scaleX, scaleY);
            float offsetX = StringUtils.centerOffset((float) bitmap.getWidth(), this.baseScale, (float) this.getWidth(), 2.0F);
            float offsetY = StringUtils.centerOffset((float) bitmap.getHeight(), this.baseScale, (float) this.getHeight(), 2.0F);
            float baseX = ((float) this.getWidth() - (float) bitmap.getWidth()) / 2.0F;
            float baseY = ((float) this.getHeight() - (float) bitmap.getHeight()) / 2.0F;
            this.imageMatrix.reset();
            float scale = this.baseScale;
            this.imageMatrix.postScale(scale, scale);
            this.imageMatrix.postTranslate(offsetX, offsetY);
            // baseMatrix starts at the same fit, and onDraw and renderResult draw with it. imageMatrix
            // keeps only the fit transform.
            this.baseMatrix.reset();
            this.baseMatrix.set(this.imageMatrix);
            this.imageMatrix.mapRect(new RectF(0.0F, 0.0F, (float) bitmap.getWidth(), (float) bitmap.getHeight()));
            this.updateBounds();
        }
    }

    /**
     * Composites the photo and all overlays into cacheBitmap and hands that same bitmap to
     * callback. The canvas applies the inverse of imageMatrix, so view coordinates map to photo
     * pixels: with scale 0.5 and offset (0, 250), view point (0, 250) lands on pixel (0, 0). If
     * the photo was never panned, baseMatrix equals imageMatrix and the photo lands pixel for
     * pixel, with overlays keeping their on-screen placement relative to it. Before any non-null
     * setBitmap the cache is null, nothing is drawn and callback is not invoked.
     */
    public final void renderResult(Function1<? super Bitmap, Unit> callback) {
        Matrix inverse = new Matrix();
        this.imageMatrix.invert(inverse);
        if (this.cacheCanvas != null) {
            // save and restore bracket the concat so the inverse does not pile up on the cache
            // canvas across calls.
            this.cacheCanvas.save();
        }
        if (this.cacheCanvas != null) {
            this.cacheCanvas.concat(inverse);
        }
        if (bitmap != null && this.cacheCanvas != null) {
            this.cacheCanvas.drawBitmap(bitmap, this.baseMatrix, null);
        }

        for (Object o : this.items) {
            OverlayMode item = (OverlayMode) o;
            try {
                if (this.cacheCanvas != null) {
                    this.cacheCanvas.drawBitmap(item.bitmap, item.matrix, null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (this.cacheCanvas != null) {
            this.cacheCanvas.restore();
        }

        this.postInvalidate();
        if (this.cacheBitmap != null) {
            callback.invoke(this.cacheBitmap);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, this.baseMatrix, null);
        }

        for (Object o : this.items) {
            OverlayMode item = (OverlayMode) o;
            try {
                canvas.save();
                canvas.drawBitmap(item.bitmap, item.matrix, null);
                canvas.restore();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (this.selectedItem != null) {
            // points holds corners as x,y pairs in the order left-top, right-top, right-bottom,
            // left-bottom, as filled by updateItemBounds.
            float leftTopX = this.selectedItem.points[0];
            float leftTopY = this.selectedItem.points[1];
            float rightTopX = this.selectedItem.points[2];
            float rightTopY = this.selectedItem.points[3];
            float rightBottomX = this.selectedItem.points[4];
            float rightBottomY = this.selectedItem.points[5];
            float leftBottomX = this.selectedItem.points[6];
            float leftBottomY = this.selectedItem.points[7];
            canvas.drawLine(leftTopX, leftTopY, rightTopX, rightTopY, this.strokePaint);
            canvas.drawLine(rightTopX, rightTopY, rightBottomX, rightBottomY, this.strokePaint);
            canvas.drawLine(rightBottomX, rightBottomY, leftBottomX, leftBottomY, this.strokePaint);
            canvas.drawLine(leftBottomX, leftBottomY, leftTopX, leftTopY, this.strokePaint);
            Iterator handleIterator = this.handles.iterator();

            while (handleIterator.hasNext()) {
                ToolDrawable handle = (ToolDrawable) handleIterator.next();
                switch (handle.toolsPosition) {
                    case LEFT_TOP:
                        // Each handle goes on the corner matching its ToolsPosition and receives
                        // the view's own rotation.
                        handle.draw(canvas, this.getRotation(), leftTopX, leftTopY);
                        break;
                    case RIGHT_TOP:
                        handle.draw(canvas, this.getRotation(), rightTopX, rightTopY);
                        break;
                    case RIGHT_BOTTOM:
                        handle.draw(canvas, this.getRotation(), rightBottomX, rightBottomY);
                        break;
                    case LEFT_BOTTOM:
                        handle.draw(canvas, this.getRotation(), leftBottomX, leftBottomY);
                        break;
                }
            }
        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Integer actionMasked = event != null ? event.getActionMasked() : null;
        ArrayList itemList = this.items;
        PointF pivot = this.pivotPoint;
        Matrix base = this.baseMatrix;
        Matrix temp = this.tempMatrix;
        TouchMode newAction;
        if (actionMasked != null) {
            switch (actionMasked.intValue()) {
                case MotionEvent.ACTION_DOWN: {
                    // lastX and lastY anchor the incremental drag deltas applied in ACTION_MOVE.
                    this.lastX = event.getX();
                    this.lastY = event.getY();
                    switch (this.operation) {
                        // FRAMES drags the photo itself, so the move branch edits a copy of
                        // baseMatrix.
                        case FRAMES:
                            this.action = TouchMode.MOVE;
                            temp.set(base);
                            break;
                        case STICKER:
                        case EMOJI: {
                            // Start distance and angle run from the pivot to the finger; the
                            // RIGHT_BOTTOM move step compares each new finger position with them
                            // to scale and rotate.
                            double pivotDeltaX = pivot.x - this.lastX;
                            double pivotDeltaY = pivot.y - this.lastY;
                            this.startDistance = (float) Math.sqrt(pivotDeltaY * pivotDeltaY + pivotDeltaX * pivotDeltaX);
                            this.startAngle = angleBetween(pivot.x, pivot.y, this.lastX, this.lastY);
                            Iterator handleIterator = this.handles.iterator();

                            // Find a handle whose touch area contains the touch point
                            ToolDrawable handle;
                            while (true) {
                                if (!handleIterator.hasNext()) {
                                    handle = null;
                                    break;
                                }

                                handle = (ToolDrawable) handleIterator.next();
                                float diffX = handle.x - this.lastX;
                                float diffY = handle.y - this.lastY;
                                // A handle counts as hit within twice its radius: with radius 20,
                                // a touch up to 40 px from the handle's x, y matches, because the
                                // squared distance is compared with 1600. Handles are tested
                                // before items, and the first match wins.
                                float reach = (float) Math.pow(handle.radius + handle.radius, 2.0F);
                                if ((diffY * diffY + diffX * diffX) <= reach) {
                                    break;
                                }
                            }

                            boolean found = false;
                            this.touchedHandle = handle;
                            OverlayMode hit;
                            if (this.touchedHandle == null) {
                                float touchX = this.lastX;
                                float touchY = this.lastY;
                                int index = 0;
                                Iterator itemIterator = itemList.iterator();

                                // Hit-test the items from the topmost one down
                                while (true) {
                                    if (!itemIterator.hasNext()) {
                                        hit = null;
                                        break;
                                    }

                                    itemIterator.next();
                                    int current = index++;
                                    // The iterator only counts steps; step current maps to list
                                    // position size - current - 1, so with three items the order
                                    // tested is 2, 1, 0. The test uses the axis-aligned bounds, so
                                    // a rotated item also answers in the empty corners of its box.
                                    hit = (OverlayMode) itemList.get(itemList.size() - current - 1);
                                    this.touchPoint[0] = touchX;
                                    this.touchPoint[1] = touchY;
                                    RectF hitBounds = hit.bounds;
                                    PointF point = new PointF(this.touchPoint[0], this.touchPoint[1]);
                                    if (hitBounds.contains(point.x, point.y)) {
                                        hit = (OverlayMode) itemList.get(itemList.size() - current - 1);
                                        break;
                                    }
                                }

                                // A miss clears the selection, which hides the outline and handles
                                // in onDraw.
                                this.selectedItem = hit;
                                if (this.selectedItem != null) {
                                    temp.set(this.selectedItem.matrix);
                                    this.action = TouchMode.MOVE;
                                    found = true;
                                }

                                if (!found) {
                                    this.action = TouchMode.NONE;
                                }
                            } else {
                                // Any handle hit starts ZOOM on the current selection, with temp
                                // starting from its matrix.
                                this.action = TouchMode.ZOOM;
                                hit = this.selectedItem;
                                if (hit != null) {
                                    temp.set(hit.matrix);
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Lifting after touching the LEFT_TOP handle removes the selected item,
                    // wherever the finger has moved since; touchedHandle stays set until the next
                    // STICKER or EMOJI touch-down.
                    this.action = TouchMode.NONE;
                    if ((this.touchedHandle != null ? this.touchedHandle.toolsPosition : null) == ToolsPosition.LEFT_TOP) {
                        OverlayMode removed = this.selectedItem;
                        itemList.remove(removed);
                        this.selectedItem = null;
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    switch (this.operation) {
                        case STICKER:
                        case EMOJI:
                            switch (this.action) {
                                case MOVE: {
                                    float x = event.getX();
                                    float y = event.getY();
                                    OverlayMode moved = this.selectedItem;
                                    if (moved != null) {
                                        // Translating temp by the step since the last event and
                                        // copying it into the item turns absolute event positions
                                        // into a continuous drag.
                                        temp.postTranslate(x - this.lastX, y - this.lastY);
                                        this.lastX = x;
                                        this.lastY = y;
                                        moved.matrix.set(temp);
                                        this.updateItemBounds(moved);
                                    }
                                    break;
                                }
                                case ZOOM: {
                                    // Only the RIGHT_BOTTOM handle changes the item; the other
                                    // handles enter ZOOM, but moves do nothing for them.
                                    if ((this.touchedHandle != null ? this.touchedHandle.toolsPosition : null) == ToolsPosition.RIGHT_BOTTOM) {
                                        float x = event.getX();
                                        float y = event.getY();
                                        OverlayMode scaled = this.selectedItem;
                                        if (scaled != null) {
                                            double squared = (double) (pivot.x - x) * (double) (pivot.x - x) + (double) (pivot.y - y) * (double) (pivot.y - y);
                                            this.currentDistance = (float) Math.sqrt(squared);
                                            this.currentAngle = angleBetween(pivot.x, pivot.y, x, y);
                                            // Scale and rotation are relative to the previous
                                            // event, about the pivot: moving from 100 to 120 px
                                            // away and from 30 to 40 degrees gives a 1.2 scale and
                                            // a 10 degree turn. Storing the new values as start
                                            // keeps the next event incremental, and
                                            // updateItemBounds then moves the pivot to the new box
                                            // centre.
                                            float scale = this.currentDistance / this.startDistance;
                                            temp.postScale(scale, scale, pivot.x, pivot.y);
                                            temp.postRotate(this.currentAngle - this.startAngle, pivot.x, pivot.y);
                                            this.startDistance = this.currentDistance;
                                            this.startAngle = this.currentAngle;
                                            scaled.matrix.set(temp);
                                            this.updateItemBounds(scaled);
                                        }
                                    }
                                    break;
                                }
                            }
                            break;
                        case FRAMES:
                            switch (this.action) {
                                case MOVE:
                                    // Pans the photo. updateBounds keeps bounds on the moved
                                    // photo, and renderResult later reflects the pan because
                                    // baseMatrix now differs from imageMatrix.
                                    temp.postTranslate(event.getX() - this.lastX, event.getY() - this.lastY);
                                    base.set(temp);
                                    this.updateBounds();
                                    this.lastY = event.getY();
                                    this.lastX = event.getX();
                                    break;
                                case ZOOM: {
                                    // Two-finger pinch on the photo, scaled and rotated about the
                                    // midpoint fixed at pointer-down, using the same incremental
                                    // ratio and angle step as the handle zoom.
                                    float newDistance = this.distance(event);
                                    float newAngle = angleBetween(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                                    float scale = newDistance / this.startDistance;
                                    temp.postScale(scale, scale, this.zoomCenter.x, this.zoomCenter.y);
                                    temp.postRotate(newAngle - this.startAngle, this.zoomCenter.x, this.zoomCenter.y);
                                    base.set(temp);
                                    this.updateBounds();
                                    this.startDistance = newDistance;
                                    this.startAngle = newAngle;
                                    break;
                                }
                            }
                            break;
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_DOWN: {
                    // A second finger resets the start distance and angle between pointers 0 and 1
                    // and fixes zoomCenter at their midpoint; for example, (100,100) and (300,200)
                    // give (200,150).
                    this.startDistance = this.distance(event);
                    this.startAngle = angleBetween(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    if (event.getPointerCount() < 2) {
                        this.zoomCenter.set(0.0F, 0.0F);
                    } else {
                        float firstX = event.getX(0);
                        float secondX = event.getX(1);
                        float firstY = event.getY(0);
                        float secondY = event.getY(1);
                        this.zoomCenter.set((firstX + secondX) / (float) 2, (firstY + secondY) / (float) 2);
                    }

                    this.zoomCenter = this.zoomCenter;
                    // Exactly two pointers enable ZOOM; three or more set NONE, so further moves
                    // do nothing until a new touch-down.
                    if (event.getPointerCount() == 2) {
                        newAction = TouchMode.ZOOM;
                    } else if (event.getPointerCount() < 2) {
                        newAction = TouchMode.MOVE;
                    } else {
                        newAction = TouchMode.NONE;
                    }

                    this.action = newAction;
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting any extra finger ends the gesture, and the remaining finger does not
                    // resume a drag.
                    newAction = TouchMode.NONE;
                    this.action = newAction;
                    break;
            }
        }

        this.postInvalidate();
        return true;
    }

    /**
     * Resets bounds to the photo's pixel rectangle and maps it through baseMatrix, giving the
     * photo's on-screen box; starting from the raw rectangle each time keeps mappings from
     * compounding.
     */
    public final void updateBounds() {
        if (bitmap != null) {
            this.bounds = new RectF(0.0F, 0.0F, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        }

        this.baseMatrix.mapRect(this.bounds);
    }

    /**
     * Recomputes the item's on-screen box and four corners from its bitmap size and matrix; a
     * 200x100 bitmap at scale 0.5 translated by (50, 50) gets bounds (50, 50, 150, 100). The pivot
     * is then set to the centre of the selected item, not of the argument: here (100, 75) if the
     * two are the same.
     */
    public final void updateItemBounds(OverlayMode item) {
        RectF itemBounds = item.bounds;
        itemBounds.top = 0.0F;
        itemBounds.left = 0.0F;
        itemBounds.bottom = (float) item.bitmap.getHeight();
        itemBounds.right = (float) item.bitmap.getWidth();
        item.points[0] = 0.0F;
        item.points[1] = 0.0F;
        item.points[2] = (float) item.bitmap.getWidth();
        item.points[3] = 0.0F;
        item.points[4] = (float) item.bitmap.getWidth();
        item.points[5] = (float) item.bitmap.getHeight();
        item.points[6] = 0.0F;
        item.points[7] = (float) item.bitmap.getHeight();
        Matrix itemMatrix = item.matrix;
        // mapRect gives the axis-aligned box used for hit tests, while mapPoints keeps the true
        // rotated corners used for the outline and handles.
        itemMatrix.mapRect(itemBounds);
        itemMatrix.mapPoints(item.points);
        if (this.selectedItem != null) {
            PointF pivot = this.pivotPoint;
            RectF selectedBounds = this.selectedItem.bounds;
            pivot.x = selectedBounds.centerX();
            pivot.y = selectedBounds.centerY();
        }

    }

    /**
     * Picks the gesture branch for later touches; it does not change the selection or any touch
     * state already in progress.
     */
    public final void setOperation(EditMode mode) {
        this.operation = mode;
        this.postInvalidate();
    }
}
