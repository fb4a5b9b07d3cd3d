/*
 * Names the ways to build the blurred layer. BOX is declared first, so its ordinal is 0.
 */
package filters

/** How the blurred layer is made: BOX is the Gaussian blur, the others pixelate it. */
enum class ShapeType {
    BOX, RECTANGLE, CIRCLE, BLOCKY, DIAMOND
}
