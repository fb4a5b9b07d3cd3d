package filters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

/**
 * The second editor's adjustments: each adjustment keeps its colour matrix under its own name, and
 * applyFilters draws the source picture through all of them at once.
 */
class FilterProcessor {
    /** Scratch matrix that the slider handler rewrites and copies into appliedFilters. */
    val colorMatrix = ColorMatrix()
    val appliedFilters: MutableMap<String, ColorMatrix> = LinkedHashMap()

    /** The picture that ultraView handed out for adjusting (AdjustModeCallback). */
    var sourceBitmap: Bitmap? = null

    fun applyFilters(callback: (Bitmap) -> Unit) {
        val source = sourceBitmap ?: return
        // Later entries apply on top of earlier ones.
        val combined = ColorMatrix()
        for (matrix in appliedFilters.values) {
            combined.postConcat(matrix)
        }
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.colorFilter = ColorMatrixColorFilter(combined)
        Canvas(result).drawBitmap(source, 0f, 0f, paint)
        callback(result)
    }
}
