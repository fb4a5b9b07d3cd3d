/*
 * Shows the app-wide result bitmap and writes it to a new timestamped PNG in the pictures
 * directory through FileSaver's saveInFileJob. It reports progress, success or failure as each
 * result arrives. The share button stays disabled until Success stores savedFile. Without a result
 * bitmap the screen closes at once.
 */
package com.bralatec.auto.blur.activities

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.blur.utils.FileSaver
import app.blur.utils.saveInFileJob
import com.bralatec.auto.blur.app.MyApplication
import com.bralatec.auto.blur.photo.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlinx.coroutines.launch
import java.io.File

/**
 * Save screen: shows MyApplication.resultBitmap, saves it as a PNG into the pictures folder with
 * progress, and once saved lets the user share the file.
 */
class SixthActivity : AppCompatActivity() {

    private val myApplication by lazy { application as MyApplication }

    private var savedFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save)

        val bitmap = myApplication.resultBitmap
        // Returning right after finish() keeps the rest of onCreate from running with a null
        // bitmap.
        if (bitmap == null) {
            finish()
            return
        }
        val progress = ActivityCompat.requireViewById<LinearProgressIndicator>(this, R.id.saveProgress)
        val status = ActivityCompat.requireViewById<TextView>(this, R.id.saveStatus)
        val share = ActivityCompat.requireViewById<MaterialButton>(this, R.id.shareBtn)
        ActivityCompat.requireViewById<ImageView>(this, R.id.savedPreview).setImageBitmap(bitmap)
        status.setText(R.string.save_saving)
        share.isEnabled = false
        // The !! relies on share being enabled only after the Success branch has set savedFile.
        share.setOnClickListener { shareFile(savedFile!!) }

        // The millisecond timestamp gives each save a new file name, so earlier saves are not
        // overwritten.
        val file = File(FileSaver.picturesDir(this), "blur_${System.currentTimeMillis()}.png")
        // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            FileSaver(applicationContext).saveInFileJob(bitmap, file.path) { result ->
                when (result) {
                    is FileSaver.SaveResult.Progress -> progress.progress = result.progress
                    is FileSaver.SaveResult.Success -> {
                        // savedFile is built from the path the result reports rather than from
                        // file, so sharing uses whatever location FileSaver actually wrote.
                        savedFile = File(result.path)
                        status.text = getString(R.string.save_saved, result.path)
                        share.isEnabled = true
                    }
                    is FileSaver.SaveResult.Failure -> status.text = getString(R.string.save_failed, result.message)
                }
            }
        }
    }

    /** Offers the saved PNG to other apps through the FileProvider, with the text FitRect sent along. */
    private fun shareFile(file: File) {
        // The authority must match a FileProvider declared for the app, here the package name plus
        // ".fileprovider". The file must lie in a directory that provider exposes, or
        // getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        // EXTRA_TEXT is copied from the intent that started this screen and is null when none was
        // given. The read grant lets the receiving app open the content Uri.
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, intent.getStringExtra(Intent.EXTRA_TEXT))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A null chooser title makes the system show its default title.
        startActivity(Intent.createChooser(send, null))
    }
}
