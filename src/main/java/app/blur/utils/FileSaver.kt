/*
 * Supports the save flow. saveBitmap registers a PNG that is already written with the media
 * scanner, picturesDir names the app-specific pictures folder, and SaveResult carries progress,
 * success or failure back to the UI.
 */
package app.blur.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File

/**
 * Saves finished pictures (see saveInFileJob) into the app's pictures folder, which the gallery
 * lists.
 */
class FileSaver(private val context: Context) {

    /** What saveInFileJob reports, on the main thread. */
    sealed class SaveResult {
        /** Percentage of the PNG written so far. */
        data class Progress(val progress: Int) : SaveResult()
        /** The PNG is complete at path. */
        data class Success(val path: String) : SaveResult()
        data class Failure(val message: String) : SaveResult()
    }

    /**
     * Called once the bitmap is on disk at path: tells the media scanner about the new PNG so that
     * other apps can find it.
     */
    fun saveBitmap(bitmap: Bitmap, path: String) {
        // Only path is used, not the bitmap. The null callback means nothing is told when the scan
        // ends.
        MediaScannerConnection.scanFile(context, arrayOf(path), arrayOf("image/png"), null)
    }

    companion object {
        /** The folder saved pictures go to and the gallery reads from. */
        @JvmStatic
        fun picturesDir(context: Context): File = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
    }
}
