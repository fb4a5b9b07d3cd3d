/*
 * Names the colour adjustments plus NONE; declaration order fixes each constant's ordinal.
 */
package enums

enum class AdjustmentMode {
    NONE, BRIGHTNESS, CONTRAST, SATURATION, EXPOSURE, WARMTH
}
