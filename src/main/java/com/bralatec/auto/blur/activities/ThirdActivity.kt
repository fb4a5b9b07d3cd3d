/*
 * Loads the photo once the preview has a size, resizes the preview to the scaled photo, then
 * starts a blur whose result is posted back to the UI thread. The buttons switch previewView
 * between EFFECTS and MOTION or invert it, and the slider sets its iterations. On save, the
 * rendered picture is copied into MyApplication.sourceBitmap and blurred into
 * MyApplication.blurBitmap; FitRectActivity then opens and this screen closes. blur receives no
 * bitmap, and each blur call here follows a scaleBitmap call on the same processor, so that order
 * is kept.
 */
package com.bralatec.auto.blur.activities

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.view.doOnLayout
import androidx.core.view.doOnPreDraw

import com.applovin.exoplayer2.m.u_2
import com.bralatec.auto.blur.app.MyApplication
import com.bralatec.auto.blur.photo.R

import app.blur.BlurProcessor
import databinding.ThirdActivityBinding
import operations.Operation
import ui.BaseActivity

/**
 * The effects editor: MixtureView shows the photo with a shape that reveals its blur (EFFECTS) or
 * with a motion trail (MOTION). Next hands the rendered picture and its blur to FitRectActivity.
 */
class ThirdActivity : BaseActivity(), View.OnClickListener {
    val binding: ThirdActivityBinding by lazy {
        ThirdActivityBinding.inflate(layoutInflater)
    }

    val blurProcessor = BlurProcessor()

    val myApplication: MyApplication by lazy {
        application as MyApplication
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val BLUR_RADIUS = 25
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.header.backBtn.setOnClickListener { finish() }
        binding.header.savePhotoBtn.setOnClickListener { next() }
        binding.effects.setOnClickListener(this)
        binding.motion.setOnClickListener(this)
        binding.invert.setOnClickListener(this)
        binding.iterationsSeekbar.addOnChangeListener { _, value, _ ->
            binding.previewView.setIterations(value.toInt())
        }
        // The change listener fires only when the value changes, so the slider's starting value is
        // applied here once.
        binding.previewView.setIterations(binding.iterationsSeekbar.value.toInt())

        // Scaling needs previewView's laid-out size, so the photo is loaded just before the first
        // draw. With a "path" extra it comes from that Uri, otherwise from sourceBitmap.
        binding.root.doOnPreDraw {
            // If the intent has no extras, both safe calls give null and the sourceBitmap branch
            // runs.
            val path = intent?.extras?.getString("path")
            if (path != null) {
                blurProcessor.blurFromUri(Uri.parse(path), this) { result -> showPhoto(result) }
            } else {
                // When sourceBitmap is also null, nothing is loaded and the preview stays empty.
                myApplication.sourceBitmap?.let { showPhoto(BlurProcessor.BlurResult(it, DEFAULT_FLAG)) }
            }
        }
    }

    /**
     * Shows the photo fitted to previewView; the blur follows through u_2 kind 2. The view takes
     * the photo's size, so that view and photo coordinates agree for the shape and the touches.
     */
    fun showPhoto(result: BlurProcessor.BlurResult) {
        val preview = binding.previewView
        // A null scale result leaves the preview at its current size with no photo.
        val scaled = blurProcessor.scaleBitmap(result, preview.width, preview.height) ?: return
        // Assigning layoutParams requests a new layout; doOnLayout below waits for it, so
        // setSourceBitmaps sees the view at the photo's size.
        preview.layoutParams = preview.layoutParams.apply {
            width = scaled.width
            height = scaled.height
        }
        preview.doOnLayout {
            preview.setSourceBitmaps(scaled, scaled)
            // A mode picked while the photo was loading is kept; it is set up again for the photo.
            preview.setOperation(if (preview.operation == Operation.NONE) Operation.EFFECTS else preview.operation)
            // The blur is started only after the new layout, once the scaled photo has been set on
            // the view.
            blurProcessor.blur(BLUR_RADIUS) { blurred ->
                runOnUiThread(u_2(this, 2, blurred))
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.effects -> binding.previewView.setOperation(Operation.EFFECTS)
            R.id.motion -> binding.previewView.setOperation(Operation.MOTION)
            R.id.invert -> binding.previewView.toggleInvert()
        }
    }

    /** Renders the picture at the photo's size, blurs it and opens the frame screen. */
    fun next() {
        // The picture arrives through a callback, so everything that follows runs only after
        // processBitmap delivers it.
        binding.previewView.processBitmap { picture ->
            val result = picture.copy(Bitmap.Config.ARGB_8888, false)
            // Stores a separate immutable ARGB_8888 copy made by Bitmap.copy, not picture itself.
            myApplication.sourceBitmap = result
            // Scales to the picture's own width and height; the return value is not used, only the
            // following blur call's result is.
            blurProcessor.scaleBitmap(BlurProcessor.BlurResult(result, DEFAULT_FLAG), result.width, result.height)
            blurProcessor.blur(BLUR_RADIUS) { blurred ->
                runOnUiThread {
                    myApplication.blurBitmap = blurred
                    startActivity(Intent(this, FitRectActivity::class.java))
                    // finish() removes this editor, so going back from FitRectActivity skips it.
                    finish()
                }
            }
        }
    }
}
