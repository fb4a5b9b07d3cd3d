/*
 * Hosts a photo blur editor that loads a bitmap, blurs it and lets the user switch between shape
 * blur, filters, colour adjustments and overlays on one UltraView. After the first layout pass,
 * InitialStateRunnable reads the launch extras (or the application's source bitmap), scales the
 * image to the view's measured size and starts a blur whose result handlers post back to the UI
 * thread. Panel buttons route through onClick, which sets the UltraView mode and calls
 * showOptionLayout; the back callback and showMainOptions undo that. The three sliders share
 * onValueChange, which either rebuilds a colour matrix for the adjustment in currentAdjustment,
 * re-blurs with a new radius or sets the overlay radius.
 */
package com.bralatec.auto.blur.activities

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.LassoEditRedoClickListener
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.zipoapps.ads.PhShimmerBannerAdView
import com.bralatec.auto.blur.app.MyApplication
import com.bralatec.auto.blur.customViews.UltraView
import com.bralatec.auto.blur.photo.R

import bindings.HeaderBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import java.util.ArrayList

import ui.AdjustModeCallback
import ui.AdjustmentClickCallback
import ui.BaseActivity
import ui.BindingToggleListener
import ui.BrightnessResultCallback
import ui.ContrastResultCallback
import ui.ExposureResultCallback
import ui.FilterClickCallback
import androidx.lifecycle.Observer
import ui.OverlayClickCallback
import ui.PurchaseStateCallback
import ui.ResetTouchListener
import ui.SaturationResultCallback
import ui.ShapeClickCallback
import base.BlurRadiusCallback
import ui.WarmthResultCallback

import clicks.ActivityClickListener
import clicks.BindingActionListener
import clicks.BindingClickListener

import adapters.AdjustmentAdapter
import adapters.FiltersAdapter
import adapters.OverlaysAdapter
import adapters.ShapesAdapter

import androidx.core.view.OneShotPreDrawListener

import databinding.SecondActivityBinding

import filters.FilterProcessor
import enums.AdjustmentMode
import enums.ActionType
import enums.BlurMode
import interfaces.EraserBaseListener
import app.blur.BlurProcessor
import filters.ShapeType
import photo.editor.AdjustmentModel
import photo.editor.AssetModel
import photo.editor.ShapeModel
import viewmodels.AppViewModel

/**
 * Activity that acts as its own click, slider and eraser listener, so every panel button and
 * slider reports to the same methods and branches on the view id.
 */
class SecondActivity : BaseActivity(), View.OnClickListener, EraserBaseListener,
    Slider.OnChangeListener {
    /**
     * Created on first use; its shared colorMatrix is reset and refilled on each adjustment slider
     * move.
     */
    val filterProcessor: FilterProcessor by lazy { FilterProcessor() }
    /**
     * Inflated without a parent and first used by setContentView in onCreate, so any earlier
     * access inflates the layout before the window exists.
     */
    val binding: SecondActivityBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_second, null, false)

        // Looks up a required child view and fails with the id's resource name when it is missing
        fun <T : View> find(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Lookups whose result is discarded still throw if the layout lacks that id, so the layout
        // is checked for these views too.
        find<ConstraintLayout>(R.id.actionOptionLayer)
        val actions = find<ConstraintLayout>(R.id.actions)
        val adjustStrengthSeekbar = find<Slider>(R.id.adjustStrengthSeekbar)
        find<TextView>(R.id.adjustStrengthTxt)
        val adjustmentOptions = find<ConstraintLayout>(R.id.adjustmentOptions)
        val adjustmentRecycler = find<RecyclerView>(R.id.adjustmentRecycler)
        val adjustments = find<MaterialCardView>(R.id.adjustments)
        find<PhShimmerBannerAdView>(R.id.banner)
        find<ConstraintLayout>(R.id.bottom)
        val filterOptions = find<ConstraintLayout>(R.id.filterOptions)
        val filters = find<MaterialCardView>(R.id.filters)
        val filtersRecycler = find<RecyclerView>(R.id.filtersRecycler)
        // The header is an included layout, so it is wrapped in its own binding before being
        // passed on.
        val header = HeaderBinding.bind(find<View>(R.id.header))
        val horizontalFlip = find<FrameLayout>(R.id.horizontalFlip)
        find<ConstraintLayout>(R.id.options)
        val overlayOptions = find<ConstraintLayout>(R.id.overlayOptions)
        val overlayRecycler = find<RecyclerView>(R.id.overlayRecycler)
        val overlays = find<MaterialCardView>(R.id.overlays)
        val overlaysRadiusSeekbar = find<Slider>(R.id.overlaysRadiusSeekbar)
        find<TextView>(R.id.overlaysRadiusTxt)
        val redo = find<FrameLayout>(R.id.redo)
        val reset = find<FrameLayout>(R.id.reset)
        val shapesBlur = find<MaterialCardView>(R.id.shapesBlur)
        val shapesBlurOptions = find<ConstraintLayout>(R.id.shapesBlurOptions)
        val shapesRadiusSeekbar = find<Slider>(R.id.shapesRadiusSeekbar)
        find<TextView>(R.id.shapesRadiusTxt)
        val shapesRecycler = find<RecyclerView>(R.id.shapesRecycler)
        val subCard = find<MaterialCardView>(R.id.subCard)
        find<ImageView>(R.id.subCardImg)
        val supCard = find<MaterialCardView>(R.id.supCard)
        find<ImageView>(R.id.supCardImg)
        val ultraView = find<UltraView>(R.id.ultraView)
        val undo = find<FrameLayout>(R.id.undo)
        find<ConstraintLayout>(R.id.upperLayer)
        val verticalFlip = find<FrameLayout>(R.id.verticalFlip)

        // Arguments are positional and must follow the constructor's order; the cast throws
        // ClassCastException if the layout root is not a ConstraintLayout.
        SecondActivityBinding(
            view as ConstraintLayout, actions, adjustStrengthSeekbar, adjustmentOptions,
            adjustmentRecycler, adjustments, filterOptions, filters, filtersRecycler, header,
            horizontalFlip, overlayOptions, overlayRecycler, overlays, overlaysRadiusSeekbar,
            redo, reset, shapesBlur, shapesBlurOptions, shapesRadiusSeekbar, shapesRecycler,
            subCard, supCard, ultraView, undo, verticalFlip
        )
    }

    /**
     * Cast succeeds only when the manifest declares MyApplication as the application class; it is
     * the shared store for sourceBitmap and loadedBitmap.
     */
    val myApplication: MyApplication by lazy {
        application as MyApplication
    }

    /**
     * Runs on the main thread, so the flow collectors below may touch views directly.
     */
    val scope =
        CoroutineScope(
            Dispatchers.Main
        )
    /**
     * One processor instance is shared by the initial load, reset, the shape radius slider and the
     * nested handlers, which reach it through the activity.
     */
    val blurProcessor = BlurProcessor()
    /**
     * Set by showOptionLayout and cleared by showMainOptions; the back callback reads it to decide
     * between closing a panel and finishing.
     */
    var optionsShown = false
    /**
     * Read by onValueChange to pick which colour matrix the strength slider builds; with NONE the
     * slider changes nothing.
     */
    var currentAdjustment = AdjustmentMode.NONE
    /**
     * Null until onCreate builds it; showMainOptions uses it to clear the selected shape.
     */
    var shapesAdapter: ShapesAdapter? = null
    var sectionAdapter: FiltersAdapter? = null

    /**
     * Enabled from creation, so it handles every back press while the activity is started.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (optionsShown) {
                // Cancels the UltraView's in-progress operation before the panel closes, so a
                // half-finished edit does not stay active in NONE mode.
                binding.ultraView.cancelCurrentOperation()
                showMainOptions()
            } else {
                finish()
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
        setContentView(binding.root)

        val isPurchased =
            ViewModelProvider(this).get(AppViewModel::class.java).isPurchased
        // Observation is tied to this activity's lifecycle, so purchase updates arrive only while
        // it is at least started.
        isPurchased.observe(this, Observer(PurchaseStateCallback(this)))
        sectionAdapter = FiltersAdapter(this, FilterClickCallback(this))
        binding.filtersRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.filtersRecycler.adapter = sectionAdapter

        binding.ultraView.setEraserBaseListener(this)
        // Runs once, just before the first draw, when ultraView has its measured width and height;
        // the scaling in InitialStateRunnable needs those sizes, which are zero during onCreate.
        OneShotPreDrawListener.add(binding.root, InitialStateRunnable(binding.root, this, binding))
        scope.launch {
            // Each emitted count turns the undo button's activated look on when nonzero and off at
            // zero.
            binding.ultraView.undoMutableShardFlow.collect { a ->
                binding.undo.isActivated = if (a != 0) true else false
            }
        }
        scope.launch {
            // Same rule for redo: any nonzero count marks it activated.
            binding.ultraView.redoMutableShardFlow.collect { a ->
                binding.redo.isActivated = if (a != 0) true else false
            }
        }
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
        (binding.header.savePhotoBtn as MaterialCardView).setOnClickListener(ActivityClickListener(this, 1))
        (binding.header.backBtn as MaterialCardView).setOnClickListener(sb.BackCardClickListener(this, 3))

        binding.supCard.setOnClickListener(sb.ShapeInsideClickListener(binding, 4))
        binding.subCard.setOnClickListener(com.google.android.material.search.BackOrShapeOutsideClickListener(binding, 4))

        binding.undo.setOnClickListener(BindingClickListener(binding, 3))
        binding.redo.setOnClickListener(LassoEditRedoClickListener(binding, 5))

        binding.horizontalFlip.setOnClickListener(BindingActionListener(binding, 2))
        binding.verticalFlip.setOnClickListener(BindingToggleListener(binding, 1))

        // Reset reacts to raw touches rather than clicks.
        binding.reset.setOnTouchListener(ResetTouchListener(binding))
        binding.adjustments.setOnClickListener(this)
        binding.shapesBlur.setOnClickListener(this)
        binding.filters.setOnClickListener(this)
        binding.overlays.setOnClickListener(this)

        // One listener serves all three sliders; onValueChange tells them apart by id.
        binding.adjustStrengthSeekbar.addOnChangeListener(this)
        binding.shapesRadiusSeekbar.addOnChangeListener(this)
        binding.overlaysRadiusSeekbar.addOnChangeListener(this)

        val shapesList: ArrayList<ShapeModel> = ArrayList()
        // If building a model throws NullPointerException, the trace is printed and the adapter
        // gets whatever shapes were added before the failure.
        try {
            shapesList.add(ShapeModel(R.drawable.ic_circle))
            shapesList.add(ShapeModel(R.drawable.ic_heart))
            shapesList.add(ShapeModel(R.drawable.ic_hexa))
            shapesList.add(ShapeModel(R.drawable.ic_drop))
            shapesList.add(ShapeModel(R.drawable.ic_frame))
            shapesList.add(ShapeModel(R.drawable.rectangle_remover))
            shapesList.add(ShapeModel(R.drawable.round_rectangle))
            shapesList.add(ShapeModel(R.drawable.star))
            shapesList.add(ShapeModel(R.drawable.decagon_ic))
            shapesList.add(ShapeModel(R.drawable.shape_ic))
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        // Ten shapes are listed in order, so adapter positions follow this order.
        shapesAdapter = ShapesAdapter(shapesList, ShapeClickCallback(this))
        binding.shapesRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.shapesRecycler.adapter = shapesAdapter

        val assetList = ArrayList<AssetModel>()

        assetList.add(AssetModel("file:///android_asset/overlays/img1.jpg"))
        assetList.add(AssetModel("file:///android_asset/overlays/img2.jpg"))
        assetList.add(AssetModel("file:///android_asset/overlays/img3.jpg"))
        assetList.add(AssetModel("file:///android_asset/overlays/img4.jpg"))
        assetList.add(AssetModel("file:///android_asset/overlays/img5.jpg"))
        assetList.add(AssetModel("file:///android_asset/overlays/img6.jpg"))
        assetList.add(AssetModel("file:///android_asset/overlays/img7.png"))
        assetList.add(AssetModel("file:///android_asset/overlays/img8.png"))
        assetList.add(AssetModel("file:///android_asset/overlays/img9.png"))
        assetList.add(AssetModel("file:///android_asset/overlays/img10.png"))
        assetList.add(AssetModel("file:///android_asset/overlays/img11.png"))
        assetList.add(AssetModel("file:///android_asset/overlays/img12.png"))

        val overlaysAdapter = OverlaysAdapter(this, assetList, OverlayClickCallback(this))
        binding.overlayRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.overlayRecycler.adapter = overlaysAdapter

        // Five adjustments, each pairing an icon with the mode that onValueChange switches on.
        val adjustmentList = arrayListOf(
            AdjustmentModel(R.drawable.brightness_ic, AdjustmentMode.BRIGHTNESS),
            AdjustmentModel(R.drawable.contrast_ic, AdjustmentMode.CONTRAST),
            AdjustmentModel(R.drawable.saturation_ic, AdjustmentMode.SATURATION),
            AdjustmentModel(R.drawable.exposure_ic, AdjustmentMode.EXPOSURE),
            AdjustmentModel(R.drawable.warmth_ic, AdjustmentMode.WARMTH)
        )

        val adjustmentAdapter = AdjustmentAdapter(adjustmentList, AdjustmentClickCallback(this))
        binding.adjustmentRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.adjustmentRecycler.adapter = adjustmentAdapter
    }


    /**
     * Panels become GONE and free their space, while reset becomes INVISIBLE so the surrounding
     * layout keeps its place.
     */
    fun hideOptionPanels() {
        binding.adjustmentOptions.visibility = View.GONE
        binding.shapesBlurOptions.visibility = View.GONE
        binding.overlayOptions.visibility = View.GONE
        binding.filterOptions.visibility = View.GONE
        binding.reset.visibility = View.INVISIBLE
    }

    /**
     * Shared by the shapes button and the SHAPES_BLUR launch action in InitialStateRunnable.
     */
    fun showShapesBlurOptions() {
        binding.ultraView.setOperations(
            BlurMode.SHAPES
        )
        // Flip buttons belong only to overlay mode, so they are hidden when another panel opens.
        binding.horizontalFlip.visibility = View.INVISIBLE
        binding.verticalFlip.visibility = View.INVISIBLE
        hideOptionPanels()
        showOptionLayout(binding.shapesBlurOptions)
    }

    /**
     * Rebuilds the blur from loadedBitmap, which BlurResultHandler stores after a URI load; when
     * it is null no blur is started, but the flip and undo/redo reset below still runs.
     */
    override fun onReset() {
        val bitmap = myApplication.loadedBitmap?.let {
            BlurProcessor.BlurResult(it, 0)
        }
        bitmap?.let { bitmapResult ->
            val scaledBitmap = blurProcessor.scaleBitmap(
                bitmapResult, binding.ultraView.width, binding.ultraView.height
            )
            // Blurs with a fixed radius of 25 and posts the result to the UI thread, since the
            // view work in the runnable must run there.
            blurProcessor.blur(25) { blurBitmap: Bitmap ->
                runOnUiThread(
                    app.dispatch.InitBlurRunnable(
                        scaledBitmap, this, blurBitmap, 3
                    )
                )
            }
        }

        // Overlay mode shows the flip buttons and hides undo/redo; this restores the normal pair.
        if (binding.verticalFlip.visibility == View.VISIBLE || binding.horizontalFlip.visibility == View.VISIBLE) {
            binding.horizontalFlip.visibility = View.INVISIBLE
            binding.verticalFlip.visibility = View.INVISIBLE
            binding.undo.visibility = View.VISIBLE
            binding.redo.visibility = View.VISIBLE
        }
    }


    fun showMainOptions() {
        // Same flip and undo/redo restore as onReset, for the case where the overlay panel was
        // open.
        if (binding.verticalFlip.visibility == View.VISIBLE || binding.horizontalFlip.visibility == View.VISIBLE) {
            binding.horizontalFlip.visibility = View.INVISIBLE
            binding.verticalFlip.visibility = View.INVISIBLE
            binding.undo.visibility = View.VISIBLE
            binding.redo.visibility = View.VISIBLE
        }
        // NONE leaves the UltraView with no active editing operation while the main action row is
        // shown.
        binding.ultraView.setOperations(
            BlurMode.NONE
        )
        optionsShown = false
        binding.actions.visibility = View.VISIBLE
        binding.reset.visibility = View.VISIBLE
        // Clearing the activated states turns off any flip or inside/outside choice made in the
        // closed panel.
        binding.verticalFlip.isActivated = false
        binding.horizontalFlip.isActivated = false
        binding.supCard.isActivated = false
        binding.subCard.isActivated = false

        // A selectedPosition of -1 means no shape is chosen; otherwise the item is deselected and
        // its row redrawn.
        shapesAdapter?.let { adapter ->
            adapter.selectedPosition.takeIf { it != -1 }?.let {
                adapter.items[it].selected = false
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
        }

        // Unlike hideOptionPanels this leaves reset visible, as set just above.
        binding.adjustmentOptions.visibility = View.GONE
        binding.shapesBlurOptions.visibility = View.GONE
        binding.overlayOptions.visibility = View.GONE
        binding.filterOptions.visibility = View.GONE
    }

    /**
     * Every panel opens through here, which keeps optionsShown in step with the panel's visibility
     * for the back callback.
     */
    fun showOptionLayout(layout: ConstraintLayout) {
        optionsShown = true
        binding.actions.visibility = View.GONE
        layout.visibility = View.VISIBLE
    }

    /**
     * Also called for the PHOTO_FILTERS launch action.
     */
    fun showFilterOptions() {
        binding.ultraView.setOperations(
            BlurMode.MATRIX_FILTER
        )
        binding.horizontalFlip.visibility = View.INVISIBLE
        binding.verticalFlip.visibility = View.INVISIBLE
        hideOptionPanels()
        showOptionLayout(binding.filterOptions)
    }


    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch, so nothing changes.
        when (v?.id) {

            R.id.filters -> {
                showFilterOptions()
            }

            R.id.adjustments -> {
                binding.ultraView.setOperations(
                    BlurMode.ADJUST
                )
                binding.horizontalFlip.visibility = View.INVISIBLE
                binding.verticalFlip.visibility = View.INVISIBLE
                // Adjustment mode also asks the UltraView to prepare, with a callback back into
                // this activity.
                binding.ultraView.prepareAdjust(AdjustModeCallback(this))
                hideOptionPanels()
                showOptionLayout(binding.adjustmentOptions)
            }

            R.id.shapesBlur -> {
                showShapesBlurOptions()
            }

            R.id.overlays -> {
                binding.ultraView.setOperations(
                    BlurMode.OVERLAYS
                )
                // Only overlay mode shows the flip buttons, and undo/redo are hidden while they
                // are shown.
                binding.horizontalFlip.visibility = View.VISIBLE
                binding.verticalFlip.visibility = View.VISIBLE
                binding.undo.visibility = View.INVISIBLE
                binding.redo.visibility = View.INVISIBLE
                hideOptionPanels()
                showOptionLayout(binding.overlayOptions)
            }

        }
    }

    /**
     * The cast is redundant, as the parameter is already a Slider; dispatch is by the slider's id.
     */
    override fun onValueChange(slider: Slider, f: Float, fromUser: Boolean) {
        when ((slider as Slider).id) {

            R.id.adjustStrengthSeekbar -> {
                // Each case resets the shared colorMatrix, fills it for one adjustment, stores a
                // copy keyed by the adjustment's name and asks filterProcessor to apply the stored
                // filters.
                when (currentAdjustment) {
                    AdjustmentMode.BRIGHTNESS -> {
                        val callback = BrightnessResultCallback(this)
                        // The offset is added to R, G and B alike; for example f = 200 gives 200 -
                        // 100 - 50 = 50, so each channel rises by 50.
                        val brightnessValue = (f - 100 - 50)
                        val colorMatrix = filterProcessor.colorMatrix
                        colorMatrix.reset()
                        colorMatrix.set(
                            floatArrayOf(
                                1f, 0f, 0f, 0f, brightnessValue,
                                0f, 1f, 0f, 0f, brightnessValue,
                                0f, 0f, 1f, 0f, brightnessValue,
                                0f, 0f, 0f, 1f, 0f
                            )
                        )
                        // A copy is stored because the shared colorMatrix is reset and overwritten
                        // on the next move.
                        filterProcessor.appliedFilters.put("Brightness", ColorMatrix(colorMatrix))
                        filterProcessor.applyFilters(callback)
                    }

                    AdjustmentMode.CONTRAST -> {
                        val callback = ContrastResultCallback(this)
                        // The scale grows with f; for example f = 50 gives 1.5, and the translate
                        // term keeps mid-grey fixed.
                        val normalizedC = f / 100 + 1
                        val transformValue = normalizedC * -0.5f + 0.5f
                        // With f = 50: 1.5 * -0.5 + 0.5 = -0.25, times 255 gives -63.75 added to
                        // each channel after scaling.
                        val translate = transformValue * 255
                        val colorMatrix = filterProcessor.colorMatrix
                        colorMatrix.reset()
                        colorMatrix.set(
                            floatArrayOf(
                                normalizedC, 0f, 0f, 0f, translate,
                                0f, normalizedC, 0f, 0f, translate,
                                0f, 0f, normalizedC, 0f, translate,
                                0f, 0f, 0f, 1f, 0f
                            )
                        )
                        filterProcessor.appliedFilters.put("Contrast", ColorMatrix(colorMatrix))
                        filterProcessor.applyFilters(callback)
                    }

                    AdjustmentMode.SATURATION -> {
                        val callback = SaturationResultCallback(this)
                        val colorMatrix = filterProcessor.colorMatrix
                        colorMatrix.reset()
                        // The value f / 100 is the saturation factor: f = 100 gives 1, which
                        // leaves colours unchanged, and f = 0 gives 0, which is greyscale.
                        colorMatrix.setSaturation(f / 100)
                        filterProcessor.appliedFilters.put("Saturation", ColorMatrix(colorMatrix))
                        filterProcessor.applyFilters(callback)
                    }

                    AdjustmentMode.EXPOSURE -> {
                        val normalizedValue = f / 100
                        // R, G and B are scaled and alpha stays 1; for example f = 50 gives 0.6 +
                        // 0.4 * 0.5 = 0.8, which darkens by a fifth.
                        val scale = (0.6 + (0.4) * normalizedValue).toFloat()
                        val callback = ExposureResultCallback(this)
                        val colorMatrix = filterProcessor.colorMatrix
                        colorMatrix.reset()
                        colorMatrix.setScale(scale, scale, scale, 1f)
                        filterProcessor.appliedFilters.put("Exposure", ColorMatrix(colorMatrix))
                        filterProcessor.applyFilters(callback)
                    }

                    AdjustmentMode.WARMTH -> {
                        // The offset is taken from green and added to blue; for example f = 30
                        // gives 10, so green drops by 10 and blue rises by 10, with red unchanged.
                        val normalizedValue = f - 20
                        val callback = WarmthResultCallback(this)
                        val colorMatrix = filterProcessor.colorMatrix
                        colorMatrix.reset()
                        colorMatrix.set(
                            floatArrayOf(
                                1f, 0f, 0f, 0f, 0f,
                                0f, 1f, 0f, 0f, -normalizedValue,
                                0f, 0f, 1f, 0f, normalizedValue,
                                0f, 0f, 0f, 1f, 0f
                            )
                        )
                        filterProcessor.appliedFilters.put("Warmth", ColorMatrix(colorMatrix))
                        filterProcessor.applyFilters(callback)
                    }

                    else -> Unit
                }

            }

            R.id.shapesRadiusSeekbar -> {
                // Only the BOX shape type re-blurs on a radius change; other shape types ignore
                // this slider.
                when (binding.ultraView.filterMode) {
                    ShapeType.BOX -> {
                        // Uses the same mapping as the initial load: f = 0 gives 100 / 1000 * 25 =
                        // 2.5, truncated to 2; f = 900 gives 25.
                        val radius = ((f + 100) / 1000 * 25).toInt()
                        blurProcessor.blur(
                            radius, BlurRadiusCallback(
                                this
                            )
                        )
                    }

                    else -> Unit
                }
            }

            R.id.overlaysRadiusSeekbar -> {
                // The overlay radius is offset by 100, so f = 0 sets 100; the fraction is
                // truncated toward zero.
                binding.ultraView.setOverlayRadius((f + 100).toInt())
            }
        }
    }


    /**
     * Runs from the pre-draw listener, so ultraView's size is known when it is read here.
     */
    class InitialStateRunnable(
        private val layout: View,
        private val activity: SecondActivity,
        private val binding: SecondActivityBinding

    ) : Runnable {
        override fun run() {
            // The view starts with no operation before any launch action picks a panel.
            activity.binding.ultraView.setOperations(
                BlurMode.NONE
            )
            val extras = activity.intent?.extras
            val blurProcessor: BlurProcessor = activity.blurProcessor
            if (extras != null) {
                val gson = Gson()
                val operation = extras.getString("operation")
                val path = extras.getString("path")
                // The blur from a URI finishes in BlurResultHandler, which scales, stores and
                // blurs the loaded image.
                if (path != null) {
                    val fileUri = Uri.parse(path)
                    blurProcessor.blurFromUri(fileUri, activity, BlurResultHandler(activity, binding))
                }
                // The operation extra is a JSON form of ActionType; when it is absent, Gson
                // returns null and the else branch leaves the main options showing.
                val actionType = gson.fromJson(operation, ActionType::class.java)
                when (actionType) {
                    ActionType.SHAPES_BLUR -> {
                        activity.showShapesBlurOptions()
                    }

                    ActionType.PHOTO_FILTERS -> {
                        activity.showFilterOptions()
                    }

                    else -> Unit
                }
            } else {
                // Without extras the image comes from the application's sourceBitmap; if that is
                // null nothing is loaded.
                activity.myApplication.sourceBitmap?.let {
                    val bitmapResult = BlurProcessor.BlurResult(it, 0)
                    val scaledBitmap = blurProcessor.scaleBitmap(
                        bitmapResult, binding.ultraView.width, binding.ultraView.height
                    )
                    scaledBitmap?.let { bitmap ->
                        val radius = ((binding.shapesRadiusSeekbar.value + 100) / 1000 * 25).toInt()
                        blurProcessor.blur(radius, BlurBitmapHandler(activity, binding, bitmap))
                    }
                }
            }
        }
    }

    /**
     * Blur completion handler for the sourceBitmap path; it holds the scaled bitmap so the UI
     * runnable gets both the sharp and the blurred image.
     */
    class BlurBitmapHandler(
        private val activity: SecondActivity,
        private val binding: SecondActivityBinding,
        private val bitmap: Bitmap

    ) : (Bitmap) -> Unit {
        override fun invoke(blurBitmap: Bitmap) {
            // runOnUiThread runs the runnable at once when called on the UI thread, and otherwise
            // posts it there.
            activity.runOnUiThread(
                BlurUiRunnable(
                    binding, bitmap, blurBitmap
                )
            )

        }
    }

    /**
     * Completion handler for the URI path, fed the loaded image by blurFromUri.
     */
    class BlurResultHandler(
        private val activity: SecondActivity,
        private val binding: SecondActivityBinding
    ) : (BlurProcessor.BlurResult) -> Unit {
        override fun invoke(result: BlurProcessor.BlurResult) {
            // The image is scaled to ultraView's size; when scaling yields null no blur follows
            // and loadedBitmap is left unchanged.
            val scaledBitmap = activity.blurProcessor.scaleBitmap(
                result, binding.ultraView.width, binding.ultraView.height
            )
            scaledBitmap?.let { bitmap ->
                activity.myApplication.loadedBitmap = bitmap
                val radius = ((binding.shapesRadiusSeekbar.value + 100) / 1000 * 25).toInt()
                // Blurs with the slider-derived radius; SecondBlurCallback gets the scaled bitmap
                // along with the blur result.
                activity.blurProcessor.blur(radius, SecondBlurCallback(activity, binding, bitmap))
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
