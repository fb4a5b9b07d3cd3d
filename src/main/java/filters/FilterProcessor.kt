/*
 * Combines named colour matrices, in insertion order, into one colour filter, and does nothing
 * until a source bitmap is set.
 */
package filters

import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter

/**
 * The second editor's adjustments: each adjustment keeps its colour matrix under its own name, and
 * applyFilters hands on one colour filter that applies all of them at once.
 */
class FilterProcessor {
    /** Scratch matrix that the slider handler rewrites and copies into appliedFilters. */
    val colorMatrix = ColorMatrix()
    /**
     * LinkedHashMap keeps insertion order, which is the order the matrices are combined. Putting
     * an existing key replaces its matrix but keeps its first position.
     */
    val appliedFilters: MutableMap<String, ColorMatrix> = LinkedHashMap()

    /** The picture that ultraView handed out for adjusting (AdjustModeCallback); nothing is adjusted before it. */
    var sourceBitmap: Bitmap? = null

    fun applyFilters(callback: (ColorFilter) -> Unit) {
        // With no source bitmap, the callback is never called.
        sourceBitmap ?: return
        // Later entries apply on top of earlier ones.
        val combined = ColorMatrix()
        for (matrix in appliedFilters.values) {
            combined.postConcat(matrix)
        }
        callback(ColorMatrixColorFilter(combined))
    }
}
