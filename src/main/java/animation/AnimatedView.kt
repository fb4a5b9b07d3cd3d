/*
 * Draws one white, anti-aliased circle, centred horizontally, at a height and radius set from
 * outside. Setting u or r does not redraw the view, so whoever changes them has to call
 * invalidate.
 */
package animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A dot the animation listeners drive: [u] is its height as a fraction of the view (0 top, 1
 * bottom) and [r] its radius in pixels.
 */
open class AnimatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    var u = 0f
    var r = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Worked example: with a view height of 400 and u at 0.25, the centre sits 100 px from the
        // top.
        canvas.drawCircle(width / 2f, height * u, r, paint)
    }
}
