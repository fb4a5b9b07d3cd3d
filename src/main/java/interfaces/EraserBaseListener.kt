/*
 * Each callback has an empty default body, so an implementer overrides only the events it needs.
 */
package interfaces

import android.graphics.Bitmap

/** UltraView's touch callbacks: the zoom loupe and reset. */
interface EraserBaseListener {
    fun updateZoomWindow(x: Float, y: Float, scale: Float, borderWidth: Float, isRightHanded: Boolean) {}
    fun hideZoomWindow() {}
    fun onTouchReset() {}
    fun setZoomBitmap(bitmap: Bitmap?) {}
    fun onReset() {}
}
