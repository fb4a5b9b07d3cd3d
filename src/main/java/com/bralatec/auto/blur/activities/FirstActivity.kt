/*
 * The activity loads a photo, scales it to the editing view `ultraView`, blurs it, and hands the
 * bitmaps on through callbacks. Its sliders, option panels and tool buttons then switch that view
 * between filter, lasso, magic and unblur modes. The photo comes from the "path" URI in the intent
 * extras, or else from `myApplication.sourceBitmap`; the pre-draw step scales it and blurs it with
 * a radius taken from `blurRadiusSeekbar`. The `optionsVisible` and `lassoPending` flags, set by
 * `onClick`, decide whether Back resets the tools or closes the screen. As the view's listener,
 * the activity also places and zooms the `imgWindow` magnifier around each touch.
 */
package com.bralatec.auto.blur.activities

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw

import com.google.android.material.slider.Slider
import com.google.android.material.slider.Slider.OnChangeListener
import com.google.android.material.textfield.LassoEditRedoClickListener
import com.google.gson.Gson
import com.applovin.exoplayer2.m.s_2
import com.bralatec.auto.blur.photo.R
import com.bralatec.auto.blur.app.MyApplication

import ui.BaseActivity
import base.BlurRadiusCallback
import base.HeaderClickListener
import base.OriginalTouchListener
import ui.ResetTouchListener
import base.UnBlurButtonClickListener
import base.UndoClickListener

import app.blur.BlurProcessor

import callbacks.BlurListener
import interfaces.EraserBaseListener

import clicks.ActivityClickListener

import databinding.FirstActivityBinding

import drawing.HistoryItem
import photo.editor.PathState

import app.minenor.ExitAdClickListener

import ext.ContextExtensions

import filters.ShapeType

import history.RedoClickListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import listeners.LassoOutsideClickListener

import enums.BlurMode

import tasks.ViewRunnable

import util.StringUtils

class FirstActivity : BaseActivity(), View.OnClickListener, OnChangeListener, EraserBaseListener, BlurListener {
    /**
     * Inflated without a parent on first access; `onCreate` makes `binding.root` the content view,
     * so every other member reaches the same view tree through this property.
     */
    val binding by lazy {
        FirstActivityBinding.bind(
            layoutInflater.inflate(R.layout.activity_blur_editor, null, false)
        )
    }

    private val blurProcessor = BlurProcessor()

    /**
     * Java callers see this as `getApp()`. The cast throws `ClassCastException` if the application
     * object is not a `MyApplication`.
     */
    @get:JvmName("getApp") val myApplication: MyApplication by lazy {
        application as MyApplication
    }


    /**
     * Runs on the main thread, so the flow collectors started in `onCreate` may touch views
     * directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * True while an options panel replaces the action bar; `showOptionsPanel` sets it and
     * `resetOperations` clears it.
     */
    private var optionsVisible = false
    /**
     * Set when the lasso tool is chosen and cleared by `commitOperation`; Back uses it to drop an
     * unfinished lasso path.
     */
    private var lassoPending = false
    /**
     * Side length in pixels of the magnifier, read from `R.dimen.image_size` in `onCreate`.
     */
    private var windowSize = 0

    companion object {
        const val DEFAULT_FLAG = 0
    }




    /**
     * Back always hides the magnifier first. If a panel is open or a lasso is pending, it resets
     * the tools; otherwise it closes the activity. `resetOperations` leaves `lassoPending`
     * untouched, so the check after it still sees the value from before the reset.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            binding.imgWindow.setVisibility(View.INVISIBLE)
            when {
                optionsVisible || lassoPending -> {
                    resetOperations()
                    // Passing false makes `commitOperation` discard the pending path rather than
                    // save it as an undo step.
                    if (lassoPending) commitOperation(false)
                }

                else -> finish()
            }
        }
    }



    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        val sliderView = slider as Slider
        when (sliderView.id) {

            R.id.blurSizeSeekbar ->{
                Log.d("LOGO", "onScrollChange: $value")
                // The slider value is offset by 25, so 0 gives a brush size of 25 and 15 (the
                // value `initBlur` sets) gives 40.
                binding.ultraView.blurSize = (value + 25).toInt()
                binding.ultraView.postInvalidate()
            }


            R.id.blurOffsetSeekbar -> {

                binding.ultraView.blurOffset = value.toInt()
                binding.ultraView.postInvalidate()
            }


            R.id.blurRadiusSeekbar -> {
                // The blur is redone only in `BOX` filter mode. Example of the mapping: value 400
                // gives (500 / 1000) × 25 = 12.5, truncated to 12.
                if (binding.ultraView.getFilterMode() == ShapeType.BOX) blurProcessor.blur(
                    ((value + 100) / 1000f * 25).toInt(),
                    BlurRadiusCallback(this)
                )
            }

            // The lasso slider uses exactly the same mapping and mode check as the blur radius
            // slider.
            R.id.lassoRadiusSeekbar -> {
                if (binding.ultraView.getFilterMode() == ShapeType.BOX) blurProcessor.blur(
                    ((value + 100) / 1000f * 25).toInt(),
                    BlurRadiusCallback(this)
                )
            }
        }
    }


    /** The undo/redo collectors end with the screen. */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy binding is created here, so every view exists before listeners are attached
        // below.
        setContentView(binding.root)
        resources.getInteger(android.R.integer.config_shortAnimTime)
        windowSize = resources.getDimensionPixelSize(R.dimen.image_size)
        binding.ultraView.setEraserBaseListener(this)
        binding.ultraView.setBlurListener(this)
        // Scaling uses `ultraView`'s width and height, which are only known after layout. Running
        // this before the first draw avoids scaling to a size of 0.
        binding.root.doOnPreDraw {
            val b = intent?.extras
            // With extras, the image is loaded from the "path" URI. Without them, the bitmap
            // already held in myApplication.sourceBitmap is used.
            if (b != null) {
                Log.d("XXFirstActivity", "onCreate: $b")
                val gson = Gson()
                val operation = b.getString("operation")
                val path = b.getString("path")
                Log.d("XXFirstActivity", "onCreate:  $operation")

                if (path != null) {
                    val uri: Uri = Uri.parse(path)
                    // If scaling returns null, nothing is stored and no blur runs.
                    blurProcessor.blurFromUri(uri, this) { blurredBitmap ->
                        val backgroundBitmap = blurProcessor.scaleBitmap(
                            blurredBitmap, binding.ultraView.width, binding.ultraView.height
                        )
                        if (backgroundBitmap != null) {
                            // Kept so that `initBlur` can later rebuild the blurred background
                            // from the same scaled image.
                            myApplication.loadedBitmap = backgroundBitmap
                            // The same +100 offset as the slider handler. Example: a slider value
                            // of 400 gives radius 12, and 0 gives 2.
                            blurProcessor.blur(
                                ((binding.blurRadiusSeekbar.getValue() + 100) / 1000f * 25).toInt(),
                                BlurCallback(
                                    this, binding, backgroundBitmap, operation, gson
                                )
                            )
                        }
                    }
                } else {
                    // Extras without a "path" leave the editor empty apart from this toast.
                    ContextExtensions.showToast(this, "try again")

                }
            } else {
                Log.d("XXFirstActivity", "onCreate: intent null")
                // If the application holds no source bitmap, the editor stays empty.
                val firstBitmap = myApplication.sourceBitmap
                if (firstBitmap != null) {
                    val blurredBitmap = blurProcessor.scaleBitmap(
                        BlurProcessor.BlurResult(firstBitmap, DEFAULT_FLAG),
                        binding.ultraView.width,
                        binding.ultraView.height
                    )
                    if (blurredBitmap != null) {
                        blurProcessor.blur(((binding.blurRadiusSeekbar.getValue() + 100) / 1000f * 25).toInt()) { blurredBitmap1 ->
                            runOnUiThread {

                                FlipResultRunnable(binding, blurredBitmap, blurredBitmap1, this).run()
                            }
                        }
                    }
                }
            }
        }
        scope.launch {
            // The undo button is shown active whenever the view reports a nonzero count; 0
            // deactivates it. The redo collector below works the same way. Both end when the scope
            // is cancelled.
            binding.ultraView.undoMutableShardFlow.collect { count ->
                binding.undo.setActivated(count != 0)
            }
        }
        scope.launch {
            binding.ultraView.redoMutableShardFlow.collect { count ->
                binding.redo.setActivated(count != 0)
            }
        }


        binding.lassoInsideBtn.setOnClickListener(LassoEditRedoClickListener(binding, 3))
        binding.lassoOutsideBtn.setOnClickListener(LassoOutsideClickListener(binding, 1))
        binding.autoBtn.setOnClickListener(ExitAdClickListener(this, 1, binding))
        binding.unBlurBtn.setOnClickListener(UnBlurButtonClickListener(binding, 0))
        binding.undo.setOnClickListener(UndoClickListener(binding, 0))
        binding.redo.setOnClickListener(RedoClickListener(binding, 1))

        binding.reset.setOnTouchListener(ResetTouchListener(binding))
        binding.original.setOnTouchListener(OriginalTouchListener(binding))

        binding.header.run {
            backBtn.setOnClickListener(HeaderClickListener(this@FirstActivity, 0))
            savePhotoBtn.setOnClickListener(ActivityClickListener(this@FirstActivity, 1))

        }

        // Tied to this activity's lifecycle, so the dispatcher drops the callback once the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)


        binding.auto.setOnClickListener(this)

        binding.blur.setOnClickListener(this)
        binding.lasso.setOnClickListener(this)

        binding.magic.setOnClickListener(this)
        binding.unBlur.setOnClickListener(this)
        binding.blurSizeSeekbar.addOnChangeListener(this)
        binding.blurOffsetSeekbar.addOnChangeListener(this)
        binding.blurRadiusSeekbar.addOnChangeListener(this)
        binding.lassoRadiusSeekbar.addOnChangeListener(this)

    }


    /**
     * Returns the view to `BlurMode.NONE`, clears every tool button's active state and brings the
     * action bar back. `lassoPending` is left for `commitOperation` to clear.
     */
    private fun resetOperations() {
        binding.ultraView.setOperations(BlurMode.NONE)
        binding.autoBtn.setActivated(false)
        binding.unBlurBtn.setActivated(false)
        binding.magic.setActivated(false)

        binding.lassoInsideBtn.setActivated(false)
        binding.lassoOutsideBtn.setActivated(false)
        optionsVisible = false
        binding.actions.setVisibility(View.VISIBLE)
        hideOptionPanels()
    }

    /**
     * Only hides the panels. `optionsVisible` stays as it is, because callers either show another
     * panel right after or reset the flag themselves.
     */
    fun hideOptionPanels() {

        binding.autoOptions.setVisibility(View.GONE)
        binding.blurOptions.setVisibility(View.GONE)

        binding.lassoOptions.setVisibility(View.GONE)
    }


    /**
     * Always clears `lassoPending`. Without `force`, the pending path is discarded. With `force`,
     * the operation's result is committed for `SHAPES` and `LASSO`; any other mode only clears the
     * flag.
     */
    private fun commitOperation(force: Boolean) {
        lassoPending = false
        when {
            !force -> binding.ultraView.clearPendingPath()
            binding.ultraView.getOperation() == BlurMode.SHAPES -> binding.ultraView.commitShapes()
            binding.ultraView.getOperation() == BlurMode.LASSO -> {
                with(binding.ultraView) {
                    // Store a copy of the current lasso path as an undoable step
                    val state = lassoState
                    // The path and paint are copied, so the reset of the live lasso path below
                    // does not empty the stored history entry.
                    undoStack.push(
                        HistoryItem(
                            PathState(Path(state.path), state.inside, Paint(state.paint)),
                            BlurMode.LASSO
                        )
                    )
                    // Cleared only after the copy is pushed; otherwise the undo entry would hold
                    // an empty path.
                    state.path.reset()
                    refresh()
                }
            }
        }
    }

    /**
     * Swaps the action bar for the given panel and records that a panel is open, which Back then
     * uses to reset instead of finishing.
     */
    fun showOptionsPanel(panel: ConstraintLayout) {
        optionsVisible = true
        binding.actions.visibility = View.GONE
        panel.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.auto -> {
                // Hiding first keeps only one options panel visible at a time; the `unBlur` and
                // `lasso` branches do the same.
                hideOptionPanels()
                showOptionsPanel(binding.autoOptions)
            }

            R.id.blur -> {
                showBlurPanel()
            }

            R.id.unBlur -> {
                // Unblur shares the blur panel but turns `applyBlur` off, and hides the radius
                // controls because radius has no effect here.
                binding.ultraView.applyBlur = false
                binding.ultraView.setOperations(BlurMode.FILTERS)

                binding.blurRadiusTxt.visibility = View.INVISIBLE
                binding.blurRadiusSeekbar.visibility = View.INVISIBLE
                hideOptionPanels()
                showOptionsPanel(binding.blurOptions)
            }

            R.id.magic -> {
                // No panel is shown and `optionsVisible` is unchanged, so with magic active Back
                // closes the screen unless a lasso is pending.
                binding.ultraView.setOperations(BlurMode.MAGIC)
                binding.magic.setActivated(true)
            }

            R.id.lasso -> {
                // Marked before switching mode, so Back discards the path even if the user draws
                // nothing.
                lassoPending = true;
                binding.ultraView.setOperations(BlurMode.LASSO)
                hideOptionPanels()
                showOptionsPanel(binding.lassoOptions)
            }
        }
    }

    override fun updateZoomWindow(
        x: Float,
        y: Float,
        scale: Float,
        borderWidth: Float,
        isRightHanded: Boolean
    ) {
        binding.imgWindow.setVisibility(View.VISIBLE)
        // The layout params are rebuilt on each call. The magnifier sits 30 px inside
        // `ultraView`'s top-start corner when right-handed, and its top-end corner otherwise.
        val layoutParams = ConstraintLayout.LayoutParams(windowSize, windowSize)
        if (isRightHanded) {
            layoutParams.startToStart = binding.ultraView.id
            layoutParams.topToTop = binding.ultraView.id
            layoutParams.setMargins(30, 30, 0, 0)
        } else {
            layoutParams.endToEnd = binding.ultraView.id
            layoutParams.topToTop = binding.ultraView.id
            layoutParams.setMargins(0, 30, 30, 0)
        }
        binding.imgWindow.layoutParams = layoutParams
        val zoomWindow = binding.imgWindow
        Log.d("ZoomWindowView", "updateWindow: $x $y")
        val bitmap = zoomWindow.bitmap
        // Without a bitmap, only the magnifier's visibility and placement change.
        if (bitmap != null) {
            // The view's scale is doubled for magnification; `pointX` and `pointY` give the touch
            // position in window coordinates under this zoom and offset.
            val zoom = scale * 2
            val offsetX = StringUtils.centerOffset(bitmap.width, zoom, zoomWindow.width.toFloat(), 2.0f)
            val offsetY = StringUtils.centerOffset(bitmap.height, zoom, zoomWindow.height.toFloat(), 2.0f)
            val matrix = zoomWindow.zoomMatrix
            matrix.reset()
            matrix.postScale(zoom, zoom)
            matrix.postTranslate(offsetX, offsetY)
            val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            matrix.mapRect(bounds)
            val pointX = x * zoom + offsetX
            val pointY = y * zoom + offsetY
            // Center the touch point while keeping the zoomed bitmap covering the window
            val shiftX = Math.max(Math.min(zoomWindow.width / 2.0f - pointX, -bounds.left), zoomWindow.width - bounds.right)
            val shiftY = Math.max(Math.min(zoomWindow.height / 2.0f - pointY, -bounds.top), zoomWindow.height - bounds.bottom)
            matrix.postTranslate(shiftX, shiftY)
            // The shift is applied to both the image matrix and the marker center, so the circle
            // stays over the touched pixel.
            val centerX = pointX + shiftX
            val centerY = pointY + shiftY
            val circlePath = zoomWindow.circlePath
            circlePath.reset()
            circlePath.moveTo(centerX, centerY)
            Log.d("ZoomWindowView", "updateWindow: $centerX  $centerY")
            // The circle's radius is half the brush width times the zoom, so it outlines the brush
            // area at magnified size.
            circlePath.addCircle(centerX, centerY, borderWidth * zoom / 2.0f, Path.Direction.CW)
            zoomWindow.setImageMatrix(matrix)
            zoomWindow.postInvalidate()
        }

    }

    override fun hideZoomWindow() {
        binding.imgWindow.setVisibility(View.INVISIBLE)
    }

    override fun onTouchReset() {
    }

    /**
     * A null bitmap is ignored and the magnifier keeps its previous image.
     */
    override fun setZoomBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            val zoomWindow = binding.imgWindow
            Log.d("ZoomWindowView", "initialize: Set")
            zoomWindow.bitmap = bitmap
            zoomWindow.post(ViewRunnable(zoomWindow, 4))
        }
    }


    /**
     * Resets the sliders and rebuilds the blurred background from loadedBitmap with a fixed radius
     * of 25, which is the top of the slider mapping. It does nothing if no background was stored.
     */
    override fun initBlur() {
        // Each reset value goes through `onValueChange` when it differs from the current one;
        // offset 0 and size 15 give `blurSize` 40.
        binding.blurOffsetSeekbar.setValue(0f)
        binding.blurSizeSeekbar.setValue(15.0f)
        val backgroundBitmap = myApplication.loadedBitmap
        val bg = if (backgroundBitmap != null) BlurProcessor.BlurResult(
            backgroundBitmap, DEFAULT_FLAG
        ) else null
        if (bg != null) {
            val blurredBitmap = blurProcessor.scaleBitmap(
                bg, binding.ultraView.width, binding.ultraView.height
            )
            blurProcessor.blur(25) { blurredBitmap1 ->
                runOnUiThread(s_2(blurredBitmap, this, blurredBitmap1, 2))
            }
        }
        // `BOX` mode is the only mode in which the radius sliders re-blur the image.
        binding.ultraView.setFilterMode(ShapeType.BOX)
    }
    /**
     * Mirrors the `unBlur` branch of `onClick`, but turns `applyBlur` on and shows the radius
     * controls.
     */
    fun showBlurPanel() {
        binding.ultraView.applyBlur = true
        binding.ultraView.setOperations(BlurMode.FILTERS)
        binding.blurRadiusTxt.visibility = View.VISIBLE
        binding.blurRadiusSeekbar.visibility = View.VISIBLE
        hideOptionPanels()
        showOptionsPanel(binding.blurOptions)
    }



}
