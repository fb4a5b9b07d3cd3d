/*
 * Single-method contract; the implementer decides how the blurred layer is rebuilt.
 */
package callbacks

/** Asks the screen to rebuild the blurred layer (after a reset). */
interface BlurListener {
    fun initBlur()
}
