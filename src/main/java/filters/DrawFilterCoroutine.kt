/*
 * Samples the source bitmap on a square grid and paints one shape per cell into a new bitmap of
 * the same size, colored by the pixel at the cell's top-left corner. The drawing runs in the
 * caller's context. Only the delivery of the result switches to the main dispatcher, and it is
 * skipped once the scope is no longer active. The loop moves p0x and p2x one cell right per column
 * and p0y and p2y one cell down per row.
 */
package filters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Redraw the source bitmap as a grid of shapes, each filled with the color of the pixel under its corner
suspend fun drawFilterCoroutine(
    scope: CoroutineScope,
    pixelWidth: Float,
    src: Bitmap,
    shapeType: ShapeType,
    onExecuted: (Bitmap) -> Unit
) {

    // Cells are squares with side pixelHeight, twice pixelWidth: pixelWidth 5 gives 10-pixel
    // cells, and circles of radius 5 centered on each cell corner.
    val pixelHeight = pixelWidth * 2
    val w = src.width
    val h = src.height
    val returnBitmap: Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val can = Canvas(returnBitmap)
    val paint1 = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    val paint2 = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#84746f")
    }
    // Every pixel is read once into a row-major array, so the color at (x, y) sits at y*w+x.
    val pixelsColors = IntArray(w*h)
    src.getPixels(pixelsColors, 0, w, 0, 0, w, h)

    // The +1 covers a partial last cell: with h 25 and pixelHeight 10, rows is 3, with tops at 0,
    // 10 and 20.
    val rows: Int = (h/pixelHeight).toInt() + 1
    val columns: Int = (w/pixelHeight).toInt() + 1

    var p0y = 0f
    var p2y = pixelHeight
    var p0x = 0f
    var p2x = pixelHeight


    for (j in 0 until rows) {
        // Get the Color of the pixel (x,y) of the sourceBitmap
        for (i in 0 until columns) {
            // An index past the array's end throws ArrayIndexOutOfBoundsException, which is a
            // subclass of the IndexOutOfBoundsException caught below.
            val index = p0y.toInt()*w + p0x.toInt()
            try {
                val clrS: Int = pixelsColors[index]
                paint1.setColor(clrS)

                when(shapeType) {
                    ShapeType.RECTANGLE -> can.drawRect(p0x, p0y, p2x, p2y, paint1)
                    ShapeType.CIRCLE -> can.drawCircle(p0x, p0y, pixelWidth, paint1)
                    ShapeType.BLOCKY -> {
                        can.drawRect(p0x, p0y, p2x, p2y, paint1)
                        can.drawRoundRect(p0x, p0y, p2x, p2y, 5f, 5f, paint2)
                    }
                    ShapeType.DIAMOND -> {
                        val path = Path()
                        // The inset is 20% of the cell side. With pixelHeight 10 it is 2, so the
                        // top edge runs from x+2 to x+8 and the point lands at the cell's bottom
                        // middle, (x+5, y+10).
                        val percentageRelation = (20f/100) * pixelHeight
                        path.moveTo(p0x + percentageRelation, p0y)
                        path.lineTo(p0x, p0y + percentageRelation)
                        path.lineTo(p0x + pixelWidth, p0y + pixelHeight)
                        path.lineTo(p0x + pixelHeight, p0y + percentageRelation)
                        path.lineTo(p2x - percentageRelation, p0y)
                        can.drawPath(path, paint1)
                    }
                    // Nothing is drawn, so the cell stays transparent.
                    ShapeType.BOX -> {}
                }

            } catch (e: IndexOutOfBoundsException) {
                // This break leaves only the column loop, so drawing goes on with the next row.
                break
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                break
            }
            p0x += pixelHeight
            p2x += pixelHeight
        }
        // Return to the left edge before moving down one cell.
        p0x = 0f
        p2x = pixelHeight

        p0y += pixelHeight
        p2y += pixelHeight

    }
    // If the scope was cancelled, the finished bitmap is dropped and onExecuted is not called.
    if (scope.isActive) {
        // coroutine is not canceled and can run on Mainthread
        withContext(Dispatchers.Main) {
            onExecuted(returnBitmap)
        }
    }
}
