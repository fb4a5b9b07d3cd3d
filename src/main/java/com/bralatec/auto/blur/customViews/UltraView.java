/*
 * Holds a sharp source bitmap, a blurred or pixelated layer, and an alpha mask the size of the
 * source; drawing shows the blurred layer wherever the mask is opaque. Every edit (brush, lasso,
 * magic fill, shape, auto, overlay) ends as a HistoryItem on undoStack. All but overlays are also
 * painted into the mask, and refresh() rebuilds the mask from the stack alone, which is how undo
 * and redo work. matrix maps bitmap to view coordinates and inverse maps touches back; fit()
 * rebuilds both. The sizes of the two stacks are published through StateFlows after every change.
 */
package com.bralatec.auto.blur.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.Arrays;
import java.util.Stack;
import java.util.concurrent.CancellationException;

import callbacks.BlurListener;
import drawing.HistoryItem;
import enums.BlurMode;
import filters.DrawFilterCoroutineKt;
import filters.ShapeType;
import interfaces.EraserBaseListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import photo.editor.PathState;
import util.StringUtils;

/**
 * The editing view: draws the sharp photo fitted to the view and reveals the blurred layer through
 * a mask that the modes edit. The mask is the replay of the undo stack, all in bitmap coordinates.
 */
public final class UltraView extends View {
    /** Colour distance (sum over red, green, blue) a MAGIC tap still counts as the same area. */
    private static final int MAGIC_TOLERANCE = 60;

    /** FILTERS: true paints blur, false paints the sharp photo back. */
    public boolean applyBlur = true;
    /** Brush width in view pixels. */
    public int blurSize = 40;
    /** How far above the finger the brush paints, in view pixels. */
    public int blurOffset = 0;

    /**
     * Hold the current sizes of undoStack and redoStack; emitCounts is their only writer.
     */
    private final MutableStateFlow<Integer> undoFlow = StateFlowKt.MutableStateFlow(0);
    private final MutableStateFlow<Integer> redoFlow = StateFlowKt.MutableStateFlow(0);
    /**
     * Steps that were undone and not yet redone. Any push onto undoStack clears it.
     */
    private final Stack<HistoryItem> redoStack = new Stack<>();
    /**
     * Also the replay list for the mask. Order matters, because CLEAR strokes erase what earlier
     * steps filled.
     */
    private final UndoStack undoStack = new UndoStack();
    private final LassoState lassoState = new LassoState();
    /**
     * Only pixelate uses this scope; its job is dispatched on Dispatchers.Default.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    /**
     * matrix scales the bitmap into the view and centres it; inverse is its inverse and maps touch
     * points into bitmap coordinates.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    /**
     * shapeMatrix places shapeBitmap in bitmap coordinates. savedMatrix keeps it as it was when a
     * pinch began, so each move scales from that start instead of compounding.
     */
    private final Matrix shapeMatrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint layerPaint = new Paint();
    private final Paint adjustPaint = new Paint();
    /**
     * Colour is never set, so fills are opaque black; in the mask only their alpha matters.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * srcInPaint keeps the blurred layer only where the mask layer already has alpha. dstOutPaint
     * punches the shape out of what is below it.
     */
    private final Paint srcInPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dstOutPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private BlurMode operation = BlurMode.NONE;
    private ShapeType filterMode = ShapeType.BOX;
    /**
     * AUTO sub-mode: true means the brush paints the sharp photo back.
     */
    private boolean manual;
    private EraserBaseListener eraserBaseListener;
    private BlurListener blurListener;
    private Bitmap source;
    private Bitmap blurred;
    private Bitmap pixelated;
    /**
     * colorFilter and adjustment are the live filters. The Before fields are snapshots taken in
     * setOperations, which cancelCurrentOperation restores.
     */
    private ColorFilter adjustment;
    private ColorFilter adjustmentBefore;
    private ColorFilter colorFilter;
    private ColorFilter colorFilterBefore;
    /**
     * Same size as source. Its alpha marks where the blurred layer shows.
     */
    private Bitmap mask;
    private Canvas maskCanvas;
    /**
     * View pixels per bitmap pixel. Sizes given in view pixels are divided by it to stay constant
     * on screen; for example, blurSize 40 at scale 0.5 is an 80-pixel stroke in the bitmap.
     */
    private float scale = 1F;
    private Job pixelJob;

    /**
     * The brush stroke in progress, its paint and whether it blurs or erases; strokePath is null
     * between strokes.
     */
    private Path strokePath;
    private Paint strokePaint;
    private boolean strokeBlur;
    private Bitmap shapeBitmap;
    private boolean shapeInside = true;
    /**
     * The pending overlay and its centre in bitmap coordinates. It becomes an undo step only when
     * the mode changes.
     */
    private Bitmap overlay;
    private float overlayX;
    private float overlayY;
    private int overlayRadius = 200;
    private boolean flipH;
    private boolean flipV;
    /**
     * The previous touch point in bitmap coordinates. move() sets lastX to NaN after a finger
     * lifts, so the next drag does not jump.
     */
    private float lastX;
    private float lastY;
    private float startDistance;

    public UltraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The transfer modes are fixed once here; drawPicture depends on them.
        srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        dstOutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /** The undo history; a push records a new step and empties redo. */
    public final class UndoStack extends Stack<HistoryItem> {
        @Override
        public HistoryItem push(HistoryItem item) {
            super.push(item);
            // Only push clears redo. redo() uses add, so a redone step keeps the remaining redo
            // steps.
            redoStack.clear();
            emitCounts();
            return item;
        }
    }

    /** The lasso being drawn (bitmap coordinates), the side it blurs and its outline paint. */
    public static final class LassoState {
        public final Path path = new Path();
        public Boolean inside = Boolean.TRUE;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LassoState() {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
        }
    }

    /**
     * A null source keeps the current one, so the blurred layer alone can be swapped.
     */
    public void setImages(Bitmap source, Bitmap blurred) {
        if (source != null) this.source = source;
        this.blurred = blurred;
        if (this.source == null) return;
        fit();
        // Pixelation reruns only when a new source arrives, not when only the blurred layer
        // changes.
        if (source != null && filterMode != ShapeType.BOX) pixelate();
        // The mask is recreated, and the history replayed onto it by refresh, only when its size
        // no longer matches the source; otherwise the existing mask is kept and the view just
        // redraws.
        if (mask == null || mask.getWidth() != this.source.getWidth() || mask.getHeight() != this.source.getHeight()) {
            mask = Bitmap.createBitmap(this.source.getWidth(), this.source.getHeight(), Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(mask);
            refresh();
        } else {
            invalidate();
        }
    }

    /** Switching mode keeps the pending shape or overlay as an undo step. */
    public void setOperations(BlurMode mode) {
        BlurMode previous = operation;
        if (mode != previous) {
            // Leaving a mode commits its pending shape and overlay as undo steps, so nothing
            // pending carries over into the next mode.
            commitShapes();
            if (overlay != null) undoStack.push(overlayItem());
            overlay = null;
        }
        operation = mode;
        // Snapshots are taken on every call, even when the mode is unchanged.
        colorFilterBefore = colorFilter;
        adjustmentBefore = adjustment;
        // Entering AUTO blurs the whole picture once.
        if (mode == BlurMode.AUTO && previous != BlurMode.AUTO) setManual(false);
        invalidate();
    }

    public BlurMode getOperation() {
        return operation;
    }

    /** AUTO: true lets the brush paint the sharp photo back (and enters AUTO), false blurs the whole picture. */
    public void setManual(boolean manual) {
        this.manual = manual;
        // true forces AUTO; false leaves the current mode as it is.
        if (manual) operation = BlurMode.AUTO;
        // A whole-picture AUTO step is added only when the top step is not already AUTO, so
        // repeated calls do not stack duplicates.
        if (!manual && (undoStack.isEmpty() || undoStack.peek().mode != BlurMode.AUTO)) {
            // An empty path filled inversely covers everything.
            Path all = new Path();
            all.setFillType(Path.FillType.INVERSE_WINDING);
            addStep(new HistoryItem(new PathState(all, true, new Paint(fillPaint)), BlurMode.AUTO));
        }
    }

    public ShapeType getFilterMode() {
        return filterMode;
    }

    /** BOX shows the Gaussian layer; the other types pixelate the source into the blurred layer. */
    public void setFilterMode(ShapeType mode) {
        filterMode = mode;
        // pixelate returns at once without a source; it runs again when setImages brings one.
        if (mode != ShapeType.BOX) pixelate();
        invalidate();
    }

    public Flow<Integer> getUndoMutableShardFlow() {
        return undoFlow;
    }

    public Flow<Integer> getRedoMutableShardFlow() {
        return redoFlow;
    }

    public LassoState getLassoState() {
        return lassoState;
    }

    public UndoStack getUndoStack() {
        return undoStack;
    }

    public void setEraserBaseListener(EraserBaseListener listener) {
        eraserBaseListener = listener;
    }

    public void setBlurListener(BlurListener listener) {
        blurListener = listener;
    }

    public void undo() {
        if (undoStack.isEmpty()) return;
        // Mask pixels cannot be un-drawn, so the step moves to redoStack and the mask is rebuilt
        // from the steps that remain.
        redoStack.push(undoStack.pop());
        emitCounts();
        refresh();
    }

    public void redo() {
        if (redoStack.isEmpty()) return;
        // Uses add rather than push, so the UndoStack override does not clear the rest of
        // redoStack.
        undoStack.add(redoStack.pop());
        emitCounts();
        refresh();
    }

    /** Drops every edit and the history, then asks the screen to rebuild the blur. */
    public void reset() {
        undoStack.clear();
        redoStack.clear();
        lassoState.path.reset();
        strokePath = null;
        shapeBitmap = null;
        overlay = null;
        colorFilter = colorFilterBefore = null;
        adjustment = adjustmentBefore = null;
        emitCounts();
        refresh();
        if (blurListener != null) blurListener.initBlur();
        if (eraserBaseListener != null) eraserBaseListener.onReset();
    }

    /** Rebuilds the mask from the undo stack and redraws. */
    public void refresh() {
        if (maskCanvas != null) {
            // The mask is wiped, then every step is replayed in stack order.
            mask.eraseColor(Color.TRANSPARENT);
            for (HistoryItem item : undoStack) applyItem(maskCanvas, item);
        }
        invalidate();
    }

    public void clearPendingPath() {
        lassoState.path.reset();
        invalidate();
    }

    /** Blurs inside (true) or outside (false) the drawn lasso as one undo step. */
    public void setLassoInside(boolean inside) {
        lassoState.inside = inside;
        // With no lasso drawn, only the side is stored and no step is added.
        if (lassoState.path.isEmpty()) return;
        // The path and paint are copied because lassoState.path is reset right after and reused
        // for the next lasso.
        addStep(new HistoryItem(new PathState(new Path(lassoState.path), inside, new Paint(lassoState.paint)), BlurMode.LASSO));
        lassoState.path.reset();
    }

    /** SHAPES: places the drawable at the picture's centre; a shape already placed is kept. */
    public void setShape(int drawableRes) {
        if (source == null) return;
        // A shape already placed is turned into an undo step before the new bitmap replaces it.
        commitShapes();
        Drawable drawable = AppCompatResources.getDrawable(getContext(), drawableRes);
        // The shape is half the source's shorter side wide, and its height keeps the drawable's
        // aspect. For a 1200x800 source and a 100x50 drawable: width 400, height 400*50/100 = 200.
        int width = Math.min(source.getWidth(), source.getHeight()) / 2;
        // A drawable without an intrinsic size reports -1, so it falls back to a square.
        int height = drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                ? width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth() : width;
        shapeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(shapeBitmap));
        // Centres the shape; in the example above it is translated by (1200-400)/2 = 400 and
        // (800-200)/2 = 300.
        shapeMatrix.setTranslate((source.getWidth() - width) / 2F, (source.getHeight() - height) / 2F);
        invalidate();
    }

    public void setShapeInside(boolean inside) {
        shapeInside = inside;
        invalidate();
    }

    /** Bakes the placed shape into the mask as one undo step. */
    public void commitShapes() {
        if (shapeBitmap == null) return;
        int w = source.getWidth();
        int h = source.getHeight();
        // Drawing through shapeMatrix onto a bitmap the source's size bakes in moves and scales,
        // and cuts off any part lying off the picture.
        Bitmap area = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(area).drawBitmap(shapeBitmap, shapeMatrix, null);
        int[] pixels = new int[w * h];
        area.getPixels(pixels, 0, w, 0, 0, w, h);
        Path path = new Path();
        // Each horizontal run with alpha of at least 128 becomes a rect one pixel high. For
        // example, a row opaque from x=10 to x=19 adds the rect (10,y)-(20,y+1).
        for (int y = 0; y < h; y++) {
            int x = 0;
            while (x < w) {
                if (Color.alpha(pixels[y * w + x]) < 128) {
                    x++;
                    continue;
                }
                int start = x;
                while (x < w && Color.alpha(pixels[y * w + x]) >= 128) x++;
                path.addRect(start, y, x, y + 1, Path.Direction.CW);
            }
        }
        // Cleared before addStep so drawPicture stops previewing the shape.
        shapeBitmap = null;
        // shapeInside false becomes an inverse fill in applyItem, which blurs everything outside
        // the shape.
        addStep(new HistoryItem(new PathState(path, shapeInside, new Paint(fillPaint)), BlurMode.SHAPES));
    }

    /** OVERLAYS: lays the image over the picture, centred. */
    public void setOverlay(Bitmap overlay) {
        this.overlay = overlay;
        flipH = false;
        flipV = false;
        // Without a source, the previous position is kept.
        if (source != null) {
            overlayX = source.getWidth() / 2F;
            overlayY = source.getHeight() / 2F;
        }
        invalidate();
    }

    /** Half the overlay's width in view pixels. */
    public void setOverlayRadius(int radius) {
        overlayRadius = radius;
        invalidate();
    }

    public void flipOverlay(boolean horizontal) {
        if (horizontal) flipH = !flipH;
        else flipV = !flipV;
        invalidate();
    }

    /** MATRIX_FILTER: colours the shown picture; null clears. */
    public void setFilter(ColorMatrix colorMatrix) {
        // Applied to the whole picture layer in drawPicture and not recorded in the undo history.
        colorFilter = colorMatrix == null ? null : new ColorMatrixColorFilter(colorMatrix);
        invalidate();
    }

    /** ADJUST: hands the unadjusted source to callback. */
    public void prepareAdjust(Function1<? super Bitmap, Unit> callback) {
        // The callback runs synchronously, and not at all when there is no source.
        if (source != null) callback.invoke(source);
    }

    /** ADJUST: colours the whole shown picture, blurred parts included, under the filter; null clears. */
    public void setAdjustment(ColorFilter filter) {
        // Drawn as an inner layer beneath colorFilter's layer, so the colour filter applies on top
        // of the adjustment.
        adjustment = filter;
        invalidate();
    }

    /** Drops the pending shape, overlay, filter or adjustment of the current mode. */
    public void cancelCurrentOperation() {
        shapeBitmap = null;
        overlay = null;
        // Restores the snapshots that setOperations took when the mode was entered.
        colorFilter = colorFilterBefore;
        adjustment = adjustmentBefore;
        invalidate();
    }

    /** The edited picture at the source bitmap's size. */
    public Bitmap renderResult() {
        if (source == null) return null;
        // Drawn without the view matrix, so the output has the source's resolution and leaves out
        // the lasso outline.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        drawPicture(new Canvas(result));
        return result;
    }

    public Bitmap getBlurredBitmap() {
        // Until the pixelate job delivers, non-BOX modes show the Gaussian layer.
        return filterMode != ShapeType.BOX && pixelated != null ? pixelated : blurred;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The mask and history are in bitmap coordinates, so only the matrices need rebuilding.
        fit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source == null) return;
        canvas.save();
        // Everything drawn below is in bitmap coordinates.
        canvas.concat(matrix);
        drawPicture(canvas);
        if (!lassoState.path.isEmpty()) {
            // Dividing by scale keeps the outline 4 view pixels wide; at scale 0.5 it is 8 bitmap
            // pixels.
            lassoState.paint.setStrokeWidth(4F / scale);
            canvas.drawPath(lassoState.path, lassoState.paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No mask means no source yet, so the event is not consumed.
        if (mask == null) return false;
        BlurMode mode = operation;
        boolean brush = mode == BlurMode.FILTERS || (mode == BlurMode.AUTO && manual);
        // Modes that are not edited by touch return false, so their events go to the parent views.
        if (!brush && mode != BlurMode.LASSO && mode != BlurMode.MAGIC && mode != BlurMode.SHAPES && mode != BlurMode.OVERLAYS) {
            return false;
        }
        // blurOffset is subtracted in view pixels before mapping; with an offset of 100, the brush
        // paints 100 screen pixels above the finger.
        float[] point = {event.getX(), event.getY() - (brush ? blurOffset : 0)};
        inverse.mapPoints(point);
        float x = point[0];
        float y = point[1];
        int action = event.getActionMasked();
        if (brush) {
            // FILTERS with applyBlur false and manual AUTO both pass false and erase the mask,
            // revealing the sharp photo.
            paint(action, x, y, mode == BlurMode.FILTERS && applyBlur);
        } else if (mode == BlurMode.LASSO) {
            // DOWN discards any earlier lasso. UP closes the path, which becomes a step only
            // through setLassoInside.
            if (action == MotionEvent.ACTION_DOWN) {
                lassoState.path.reset();
                lassoState.path.moveTo(x, y);
            } else if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
                lassoState.path.lineTo(x, y);
                if (action == MotionEvent.ACTION_UP) lassoState.path.close();
            }
        } else if (mode == BlurMode.MAGIC) {
            // The bounds check keeps the int cast inside the pixel array.
            if (action == MotionEvent.ACTION_UP && x >= 0 && y >= 0 && x < source.getWidth() && y < source.getHeight()) {
                // The fill follows the source's colours, not the blurred or filtered picture.
                addStep(new HistoryItem(new PathState(floodFill((int) x, (int) y), true, new Paint(fillPaint)), BlurMode.MAGIC));
            }
        } else {
            move(event, action, x, y);
        }
        if ((brush || mode == BlurMode.LASSO) && eraserBaseListener != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                // DOWN renders a full-size picture for the zoom window. MOVE passes the point in
                // bitmap coordinates, the brush width in bitmap pixels, and whether the finger is
                // on the right half of the view.
                eraserBaseListener.setZoomBitmap(renderResult());
            } else if (action == MotionEvent.ACTION_MOVE) {
                eraserBaseListener.updateZoomWindow(x, y, scale, blurSize / scale, event.getX() > getWidth() / 2F);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                eraserBaseListener.hideZoomWindow();
            }
        }
        // Every consumed event redraws.
        invalidate();
        return true;
    }

    /** A brush stroke, drawn into the mask piece by piece and stored whole on UP. */
    private void paint(int action, float x, float y, boolean blur) {
        if (action == MotionEvent.ACTION_DOWN) {
            strokePath = new Path();
            strokePath.moveTo(x, y);
            strokeBlur = blur;
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            // Width in bitmap pixels, so a blurSize of 40 at scale 2 draws 20 bitmap pixels wide.
            strokePaint.setStrokeWidth(blurSize / scale);
            // CLEAR erases mask alpha, so the sharp photo shows through.
            if (!blur) strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            lastX = x;
            lastY = y;
        }
        // Moves or an UP without a started stroke are ignored.
        if (strokePath == null) return;
        strokePath.lineTo(x, y);
        // Only the newest segment is drawn into the mask, so each event costs one short line;
        // round caps hide the joins between segments.
        Path segment = new Path();
        segment.moveTo(lastX, lastY);
        segment.lineTo(x, y);
        maskCanvas.drawPath(segment, strokePaint);
        lastX = x;
        lastY = y;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Uses push rather than addStep because the segments are already in the mask. The mode
            // is FILTERS even for AUTO strokes, so replay draws the stroke with its own paint.
            undoStack.push(new HistoryItem(new PathState(strokePath, strokeBlur, strokePaint), BlurMode.FILTERS));
            strokePath = null;
        }
    }

    /** SHAPES and OVERLAYS: one finger drags, two fingers scale the shape. */
    private void move(MotionEvent event, int action, float x, float y) {
        if (action == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            startDistance = spacing(event);
            // The second finger starts a pinch from the current placement.
            savedMatrix.set(shapeMatrix);
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            startDistance = 0F;
            // After a finger lifts, the remaining pointer's next MOVE only records its position
            // instead of jumping by the distance between the two fingers.
            lastX = Float.NaN;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (event.getPointerCount() > 1 && startDistance > 0F) {
                // The factor is measured against the distance at pinch start and applied to
                // savedMatrix; 200 px growing to 300 px gives 1.5.
                float factor = spacing(event) / startDistance;
                // The midpoint between the fingers is mapped into bitmap coordinates and used as
                // the scaling pivot.
                float[] mid = {(event.getX(0) + event.getX(1)) / 2F, (event.getY(0) + event.getY(1)) / 2F};
                inverse.mapPoints(mid);
                shapeMatrix.set(savedMatrix);
                shapeMatrix.postScale(factor, factor, mid[0], mid[1]);
                return;
            }
            if (!Float.isNaN(lastX)) {
                if (operation == BlurMode.SHAPES) {
                    shapeMatrix.postTranslate(x - lastX, y - lastY);
                } else {
                    overlayX += x - lastX;
                    overlayY += y - lastY;
                }
            }
            lastX = x;
            lastY = y;
        }
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /** The connected area around (sx, sy) whose colour is close to that pixel's, as rows of rects. */
    private Path floodFill(int sx, int sy) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // done marks pixels already filled, so each pixel joins at most one run.
        boolean[] done = new boolean[w * h];
        int seed = pixels[sy * w + sx];
        Path path = new Path();
        // An explicit stack that doubles when full, so large areas do not need recursion.
        int[] stack = new int[64];
        int size = 0;
        stack[size++] = sy * w + sx;
        while (size > 0) {
            int p = stack[--size];
            // A pixel can be pushed more than once; later copies are skipped here.
            if (done[p]) continue;
            int y = p / w;
            int left = p;
            int right = p;
            while (left % w > 0 && !done[left - 1] && similar(pixels[left - 1], seed)) left--;
            while (right % w < w - 1 && !done[right + 1] && similar(pixels[right + 1], seed)) right++;
            // Marks the run and looks at the pixels directly above and below each position in it.
            for (int i = left; i <= right; i++) {
                done[i] = true;
                for (int n = i - w; n <= i + w; n += 2 * w) {
                    // Only the first pixel of each run in the neighbouring row is pushed.
                    if (n < 0 || n >= w * h || done[n] || !similar(pixels[n], seed)) continue;
                    // At the start of the run every similar neighbour is pushed. Further along, a
                    // neighbour with a similar pixel to its left is skipped, because its run is
                    // reached from the earlier column.
                    if (i != left && similar(pixels[n - 1], seed)) continue;
                    if (size == stack.length) stack = Arrays.copyOf(stack, size * 2);
                    stack[size++] = n;
                }
            }
            // A run from column 5 to 9 adds the rect (5,y)-(10,y+1).
            path.addRect(left % w, y, right % w + 1, y + 1, Path.Direction.CW);
        }
        return path;
    }

    /**
     * Sum of the red, green and blue differences, with alpha ignored. (100,100,100) against
     * (120,130,110) gives 20+30+10 = 60, still similar.
     */
    private static boolean similar(int color, int seed) {
        return Math.abs(Color.red(color) - Color.red(seed)) + Math.abs(Color.green(color) - Color.green(seed))
                + Math.abs(Color.blue(color) - Color.blue(seed)) <= MAGIC_TOLERANCE;
    }

    private void addStep(HistoryItem item) {
        // The push clears redo; only the new item is painted rather than the whole stack.
        undoStack.push(item);
        // Without a mask the step is still recorded, and reaches the mask when setImages creates
        // one and refresh replays the stack.
        if (maskCanvas != null) applyItem(maskCanvas, item);
        invalidate();
    }

    /** Strokes draw with their own paint; areas fill, outside the path when the flag is false. */
    private void applyItem(Canvas canvas, HistoryItem item) {
        PathState state = item.pathState;
        // Overlays take no part in the mask; drawPicture paints them on top.
        if (item.mode == BlurMode.OVERLAYS) return;
        if (item.mode == BlurMode.FILTERS) {
            // Strokes keep their own paint, including CLEAR for erasing.
            canvas.drawPath(state.path, state.paint);
            return;
        }
        // Copied so that toggling the fill type does not change the stored path.
        Path area = new Path(state.path);
        // Only an explicit FALSE means outside; a null flag fills the inside. The AUTO step's
        // inverse-filled empty path with flag true covers the whole mask.
        if (Boolean.FALSE.equals(state.flag)) area.toggleInverseFillType();
        canvas.drawPath(area, fillPaint);
    }

    /** Source, the masked blur, shape preview and overlays, in bitmap coordinates. */
    private void drawPicture(Canvas canvas) {
        int count = canvas.save();
        // Clipping to the source keeps inverse fills and overlays within the picture.
        canvas.clipRect(0F, 0F, source.getWidth(), source.getHeight());
        layerPaint.setColorFilter(colorFilter);
        // Outer layer; colorFilter is applied when it is composited back.
        canvas.saveLayer(null, layerPaint);
        adjustPaint.setColorFilter(adjustment);
        // The inner layer exists only when an adjustment is set.
        if (adjustment != null) canvas.saveLayer(null, adjustPaint);
        canvas.drawBitmap(source, 0F, 0F, bitmapPaint);
        Bitmap layer = getBlurredBitmap();
        if (layer != null) {
            // In this layer the mask's alpha is combined with the shape preview, then the blurred
            // layer is drawn SRC_IN, so it appears only where that alpha is.
            canvas.saveLayer(null, null);
            canvas.drawBitmap(mask, 0F, 0F, null);
            if (shapeBitmap != null && shapeInside) {
                canvas.drawBitmap(shapeBitmap, shapeMatrix, null);
            } else if (shapeBitmap != null) {
                canvas.saveLayer(null, null);
                // Outside preview: fill black, then punch the shape out with DST_OUT, leaving
                // alpha everywhere except the shape.
                canvas.drawColor(Color.BLACK);
                canvas.drawBitmap(shapeBitmap, shapeMatrix, dstOutPaint);
                canvas.restore();
            }
            // The blurred layer is stretched to the source's rect, so a blur or pixelation of
            // another size still lines up.
            canvas.drawBitmap(layer, null, new RectF(0F, 0F, source.getWidth(), source.getHeight()), srcInPaint);
            canvas.restore();
        }
        // Committed overlays are drawn above the blur, then the pending overlay above them.
        for (HistoryItem item : undoStack) {
            if (item.mode == BlurMode.OVERLAYS) canvas.drawPath(item.pathState.path, item.pathState.paint);
        }
        if (overlay != null) {
            PathState state = overlayItem().pathState;
            canvas.drawPath(state.path, state.paint);
        }
        // The number of saved layers varies with the adjustment, so restoring to the saved count
        // pops them all.
        canvas.restoreToCount(count);
    }

    /** The pending overlay as a rect filled with the (mirrored) image, screened over the picture. */
    private HistoryItem overlayItem() {
        // Half-width in bitmap pixels: radius 200 at scale 0.5 gives 400. halfH keeps the image's
        // aspect, so a 300x150 overlay gets 200.
        float halfW = overlayRadius / scale;
        float halfH = halfW * overlay.getHeight() / overlay.getWidth();
        Matrix placement = new Matrix();
        // Scales the image about its own centre so its width spans 2*halfW, with a negative factor
        // for each flip. For a 300-wide image and halfW 400, the x factor is 800/300.
        placement.setScale((flipH ? -2F : 2F) * halfW / overlay.getWidth(), (flipV ? -2F : 2F) * halfH / overlay.getHeight(),
                overlay.getWidth() / 2F, overlay.getHeight() / 2F);
        // Then moves the image's centre to (overlayX, overlayY).
        placement.postTranslate(overlayX - overlay.getWidth() / 2F, overlayY - overlay.getHeight() / 2F);
        // CLAMP only matters beyond the image's edge, and the rect below is the same size as the
        // scaled image.
        BitmapShader shader = new BitmapShader(overlay, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(placement);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        // SCREEN only lightens what lies below the overlay.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        Path path = new Path();
        // The rect limits the shader to the overlay's own area.
        path.addRect(overlayX - halfW, overlayY - halfH, overlayX + halfW, overlayY + halfH, Path.Direction.CW);
        return new HistoryItem(new PathState(path, true, paint), BlurMode.OVERLAYS);
    }

    /** Pixelates the source through drawFilterCoroutine into the blurred layer. */
    private void pixelate() {
        if (source == null) return;
        // A new request cancels the previous job.
        if (pixelJob != null) pixelJob.cancel((CancellationException) null);
        // Source and type are captured so that later changes to the fields do not affect this run.
        Bitmap src = source;
        ShapeType type = filterMode;
        // Pixel size is one hundredth of the longer side; a 4000x3000 source uses 40.
        float pixelWidth = Math.max(src.getWidth(), src.getHeight()) / 100F;
        pixelJob = BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> DrawFilterCoroutineKt.drawFilterCoroutine(coroutineScope, pixelWidth, src, type, bitmap -> {
                    pixelated = bitmap;
                    invalidate();
                    return Unit.INSTANCE;
                }, continuation));
    }

    private void fit() {
        // Needs both the view's size and a source; onSizeChanged and setImages call it again once
        // they are available.
        if (source == null || getWidth() == 0 || getHeight() == 0) return;
        // The smaller ratio keeps the whole picture visible. For a 1080x1920 view and a 2000x1000
        // source, min(0.54, 1.92) = 0.54.
        scale = Math.min(getWidth() / (float) source.getWidth(), getHeight() / (float) source.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(StringUtils.centerOffset(source.getWidth(), scale, getWidth(), 2F),
                StringUtils.centerOffset(source.getHeight(), scale, getHeight(), 2F));
        // inverse must follow every change to matrix, since touch points are mapped through it.
        matrix.invert(inverse);
    }

    private void emitCounts() {
        undoFlow.setValue(undoStack.size());
        redoFlow.setValue(redoStack.size());
    }
}
