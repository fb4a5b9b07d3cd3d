/*
 * Shows a source bitmap in a frame over a blurred or replaced background, and lets the user change
 * that background, its color, the frame's aspect ratio and the blur strength before saving.
 * Bitmaps that MyApplication holds are placed in the view on the first pre-draw. The source photo
 * is handed to BlurProcessor at the same point, once the view has a size. Three option cards each
 * open a panel with a horizontal list; while a panel is open, addingMode is true and Back closes
 * the panel instead of leaving. Blur results return through listener objects that post to the UI
 * thread, and saving renders the frame area into MyApplication.resultBitmap before opening the
 * next screen.
 */
package com.bralatec.auto.blur.activities

import adapters.BackgroundAdapter
import adapters.ColorsAdapter
import adapters.RatioAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL
import androidx.recyclerview.widget.RecyclerView
import bindings.HeaderBinding
import app.blur.BlurProcessor
import colors.ColorPalette
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import androidx.viewbinding.ViewBindings
import com.zipoapps.ads.PhShimmerBannerAdView
import com.bralatec.auto.blur.app.MyApplication
import com.bralatec.auto.blur.customViews.UltraFitRectView
import com.bralatec.auto.blur.photo.R
import databinding.ActivityFitRectBinding
import photo.editor.AssetModel
import presets.RatioPresets
import ratio.AspectRatio
import java.util.ArrayList

class FitRectActivity: AppCompatActivity(),View.OnClickListener {
    /**
     * Built on first access, which is setContentView in onCreate. Every listed view must exist in
     * the layout, even those whose values are dropped, or the lookup throws NullPointerException
     * naming that id.
     */
    val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_fit_rect, null, false)

        // Looks up a required child in layout order; the first missing one aborts with its resource name
        fun <T : View> requireChild(id: Int): T {
            val child: View? = ViewBindings.findChildViewById(view, id)
            @Suppress("UNCHECKED_CAST")
            return child as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        requireChild<ConstraintLayout>(R.id.actionOptionLayer)
        val actions = requireChild<ConstraintLayout>(R.id.actions)
        val adjustStrengthSeekbar = requireChild<Slider>(R.id.adjustStrengthSeekbar)
        requireChild<TextView>(R.id.adjustStrengthTxt)
        val background = requireChild<MaterialCardView>(R.id.background)
        val backgroundOptions = requireChild<ConstraintLayout>(R.id.backgroundOptions)
        val backgroundRecycler = requireChild<RecyclerView>(R.id.backgroundRecycler)
        requireChild<PhShimmerBannerAdView>(R.id.banner)
        requireChild<ConstraintLayout>(R.id.bottom)
        val colorOptions = requireChild<ConstraintLayout>(R.id.colorOptions)
        val colors = requireChild<MaterialCardView>(R.id.colors)
        val colorsRecycler = requireChild<RecyclerView>(R.id.colorsRecycler)
        val header = HeaderBinding.bind(requireChild<View>(R.id.header))
        requireChild<ConstraintLayout>(R.id.options)
        val ratio = requireChild<MaterialCardView>(R.id.ratio)
        val ratioOptions = requireChild<ConstraintLayout>(R.id.ratioOptions)
        val ratioRecycler = requireChild<RecyclerView>(R.id.ratioRecycler)
        val ultraFitView = requireChild<UltraFitRectView>(R.id.ultraFitView)
        val upperLayer = requireChild<FrameLayout>(R.id.upperLayer)

        // The root is cast to ConstraintLayout, so the layout's top element must be one, or this
        // throws ClassCastException.
        ActivityFitRectBinding(
            view as ConstraintLayout,
            actions, adjustStrengthSeekbar, background, backgroundOptions, backgroundRecycler,
            colorOptions, colors, colorsRecycler, header, ratio,
            ratioOptions, ratioRecycler, ultraFitView, upperLayer
        )
    }
    /**
     * Cast once on first use; the application object must be MyApplication, which supplies the
     * source and blurred bitmaps and receives the saved result.
     */
    private val myApplication by lazy { application as MyApplication }

    /**
     * One processor per activity. BlurRequestListener feeds it the photo, and later slider moves
     * and the empty background entry ask it to blur again.
     */
    private val blurProcessor = BlurProcessor()

    /**
     * True while one of the three option panels is shown; showOptions sets it and handleBackAction
     * clears it.
     */
    private var addingMode = false

    companion object{
        const val NO_VALUE = 0
    }
    /**
     * Enabled from the start, so system Back never finishes the activity by default; it goes
     * through handleBackAction like the header back button.
     */
    private val backPressCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackAction()
            }
        }

    /**
     * Back works in two steps. An open panel is closed first and the action row restored. Only a
     * press with no panel open goes to FourthActivity, and finish keeps this screen from staying
     * behind it.
     */
    private fun handleBackAction(){
        if (addingMode){
            addingMode = false
            hideUnhideOptionLayer()
            binding.actions.isVisible = true
            return

        }

        val intent = Intent(this,FourthActivity::class.java)
        startActivity(intent)
        finish()

    }

    /**
     * Hides all three panels without touching addingMode or the action row; callers set those
     * themselves.
     */
    private fun hideUnhideOptionLayer() {
        with(binding) {
            backgroundOptions.isVisible = false
            ratioOptions.isVisible = false
            colorOptions.isVisible = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here inflates the layout and resolves all its views.
        setContentView(binding.root)

        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this,backPressCallback)

        with(binding){
            val firstBitmap = myApplication.sourceBitmap
            val blurBitmap = myApplication.blurBitmap

            // Pre-draw runs after layout, so the view's bitmaps and ratio are set before anything
            // is drawn.
            OneShotPreDrawListener.add(
                root,
                ApplyBitmapTask(
                    root, firstBitmap, blurBitmap, binding)
            )
            // The processor gets the photo once the view has its size, so the strength slider
            // can blur it again.
            if (firstBitmap != null) OneShotPreDrawListener.add(root) {
                BlurRequestListener(this@FitRectActivity).invoke(BlurProcessor.BlurResult(firstBitmap, 0))
            }

            with(header) {
                savePhotoBtn.setOnClickListener {
                    // The framed picture, as shown, is what the save screen receives.
                    ultraFitView.frameBitmap?.let { frame ->
                        val result = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888)
                        // The output has the frame bitmap's size, and translating by minus the
                        // rect's top-left moves the frame area to the canvas origin, so drawing
                        // the whole view keeps only that area. Example: a 600 by 400 frame with
                        // rect at (40, 120) holds view pixels x 40 to 640 and y 120 to 520.
                        val canvas = Canvas(result)
                        canvas.translate(-ultraFitView.rect.left, -ultraFitView.rect.top)
                        ultraFitView.draw(canvas)
                        // With no frame bitmap this is skipped and resultBitmap keeps whatever it
                        // held before; the next screen is opened either way.
                        myApplication.resultBitmap = result
                    }
                    // An explicit intent: SixthActivity is started directly, with ACTION_SEND, the
                    // image type and a text extra carried only as data.
                    Intent(this@FitRectActivity, SixthActivity::class.java).apply {
                        action = Intent.ACTION_SEND
                        type = "image/*"
                        putExtra(Intent.EXTRA_TEXT, "Blurr editor $packageName")
                        startActivity(this)
                    }
                }

                backBtn.setOnClickListener {
                    handleBackAction()
                }
            }

            // All three cards share this activity's onClick, which tells them apart by id.
            background.setOnClickListener(this@FitRectActivity)
            colors.setOnClickListener(this@FitRectActivity)
            ratio.setOnClickListener(this@FitRectActivity)

            // Maps the slider value to an integer strength by value/1000*25, truncated: 1000 gives
            // 25, 500 gives 12.5 then 12, 30 gives 0.75 then 0. Only user drags start a blur, so
            // setting the value in code does not. Each drag change starts a new blur.
            adjustStrengthSeekbar.addOnChangeListener { slider, value, fromUser ->
                val blurValue = (value / 1000 * 25).toInt()
                if (fromUser) {
                    blurProcessor.blur(blurValue, BlurResultListener(this@FitRectActivity, binding))
                }
            }

        }

        //region background options

        val backgroundImageList = ArrayList<AssetModel>()

        backgroundImageList.add(AssetModel(""))
        backgroundImageList.add(AssetModel("file:///android_asset/bgImages/img1.jpg"))
        backgroundImageList.add(AssetModel("file:///android_asset/bgImages/img2.jpg"))
        backgroundImageList.add(AssetModel("file:///android_asset/bgImages/img3.jpg"))
        backgroundImageList.add(AssetModel("file:///android_asset/bgImages/img4.jpg"))
        backgroundImageList.add(AssetModel("file:///android_asset/bgImages/img5.jpg"))
        backgroundImageList.add(AssetModel("file:///android_asset/bgImages/img6.jpg"))
        backgroundImageList.add(AssetModel("file:///android_asset/bgImages/img7.jpg"))

        val backgroundAdapter = BackgroundAdapter(this,backgroundImageList) { item ->
            if (item.path.isEmpty()) {
                // The empty entry brings back the blur at the current strength.
                val blurValue = (binding.adjustStrengthSeekbar.value / 1000 * 25).toInt()
                blurProcessor.blur(blurValue, BlurResultListener(this@FitRectActivity, binding))
            } else {
                // An asset image replaces the background through setBlurBitmap, the same setter
                // that blur results use, so whichever result arrives last is shown.
                Glide.with(this@FitRectActivity)
                    .asBitmap()
                    .load(item.path)
                    .into(object : CustomTarget<Bitmap>(){
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            binding.ultraFitView.setBlurBitmap(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }

        with(binding){
            // Horizontal and not reversed; the color and ratio lists below use the same setup.
            backgroundRecycler.layoutManager = LinearLayoutManager(
                this@FitRectActivity,
                HORIZONTAL,
                false
            )

            backgroundRecycler.adapter = backgroundAdapter
        }

        //endregion

        //region background color

        val colorList = ColorPalette.getColors()

        // Color.parseColor throws IllegalArgumentException on a code it cannot parse, so each
        // palette entry must hold a form such as #RRGGBB.
        val colorsAdapter = ColorsAdapter(colorList) { item ->
            binding.ultraFitView.setColor(Color.parseColor(item.code))
        }

        with(binding){
            colorsRecycler.layoutManager = LinearLayoutManager(
                this@FitRectActivity,
                HORIZONTAL,
                false
            )

            colorsRecycler.adapter = colorsAdapter
        }

        //endregion

        //region aspect ratios

        val ratioList = RatioPresets.getRatioList()

        // A chosen preset reshapes the frame through setAspectRatio, replacing the 3:2 ratio set
        // by ApplyBitmapTask.
        val ratioAdapter = RatioAdapter(ratioList) { item ->
            binding.ultraFitView.setAspectRatio(item.aspectRatio)
        }

        with(binding){
            ratioRecycler.layoutManager = LinearLayoutManager(
                this@FitRectActivity,
                HORIZONTAL,
                false
            )

            ratioRecycler.adapter = ratioAdapter
        }

        //endregion
    }

    /**
     * Private getter for binding, read by the result launcher and the nested listener classes.
     */
    private val getBinding: ActivityFitRectBinding get() {return binding }


    /**
     * Registered as a property so it exists before the activity is started, which
     * registerForActivityResult requires. GetContent returns a content Uri, or null when the user
     * backs out, and null is ignored.
     */
    private val imagePickerLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ){uri ->
        if(uri != null){
            with(getBinding){
                // The old front photo is cleared first, so the view shows none while Glide loads
                // the new one.
                ultraFitView.frontBitmap = null

                Glide.with(this@FitRectActivity)
                    .asBitmap()
                    .load(uri)
                    .into(object : CustomTarget<Bitmap>(){
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            ultraFitView.frontBitmap = resource
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                    })
            }
        }
    }


    /**
     * Each card closes any open panel before opening its own, so at most one panel is visible;
     * other ids, or a null view, do nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.background ->{
                hideUnhideOptionLayer()
                showOptions(binding.backgroundOptions)

            }
            R.id.ratio -> {
                hideUnhideOptionLayer()
                showOptions(binding.ratioOptions)

            }
            R.id.colors -> {
                hideUnhideOptionLayer()
                showOptions(binding.colorOptions)
            }
        }
    }

    /**
     * The counterpart of the first branch of handleBackAction, which undoes both changes.
     */
    private fun showOptions(layout: ConstraintLayout) {
        addingMode = true
        getBinding.actions.isVisible = false
        layout.isVisible = true
    }



    /**
     * May be called off the main thread, so the view update is posted with runOnUiThread, and
     * invalidate then asks for a redraw with the new background. Unlike the other helper classes,
     * it is not private.
     */
    class BlurResultListener(private val activity: FitRectActivity, private val binding: ActivityFitRectBinding) : (Bitmap) -> Unit {
        override fun invoke(blurBitmap: Bitmap) {
            activity.runOnUiThread {
                binding.ultraFitView.setBlurBitmap(blurBitmap)
                binding.ultraFitView.invalidate()
            }
        }
    }
    /**
     * Runs inside a pre-draw callback, so ultraFitView's width and height are its laid-out size
     * when passed to scaleBitmap. The blur strength comes from the slider by the same
     * value/1000*25 rule as the change listener.
     */
    private class BlurRequestListener(private val activity: FitRectActivity) : (BlurProcessor.BlurResult) -> Unit {
        override fun invoke(result: BlurProcessor.BlurResult) {
            activity.blurProcessor.scaleBitmap(result,
                activity.getBinding.ultraFitView.width,
                activity.getBinding.ultraFitView.height
            )

            val blurValue = activity.getBinding.adjustStrengthSeekbar.value
            val blurValueFinal = (blurValue / 1000 * 25).toInt()
            val blurCallback = FitRectBlurCallback(activity)


            // The result goes to FitRectBlurCallback rather than to BlurResultListener.
            activity.blurProcessor.blur(blurValueFinal, blurCallback)
        }
    }
    /**
     * Applied once before the first draw. When both bitmaps are present, the source becomes the
     * front, the blurred copy the back, and the frame starts at 3:2. If either is null, the view
     * is left unchanged.
     */
    private class ApplyBitmapTask(
        private val layout: View,
        private val bitmap: Bitmap?,
        private val blurBitmap: Bitmap?,
        private val binding: ActivityFitRectBinding
    ) : Runnable {

        override fun run() {
            if (bitmap != null && blurBitmap != null) {
                binding.ultraFitView.frontBitmap = bitmap
                binding.ultraFitView.backBitmap = blurBitmap

                binding.ultraFitView.setAspectRatio(AspectRatio.THREE_BY_TWO)
            }
        }
    }
}
