/*
 * The constant order matches RatioPresets' list, ORIGINAL first, so list position and ordinal
 * agree.
 */
package ratio

/** Frame shapes of the fit screen, width by height; ORIGINAL follows the view's own shape. */
enum class AspectRatio {
    ORIGINAL, ONE_BY_ONE, TWO_BY_THREE, THREE_BY_TWO, THREE_BY_FOUR, THREE_BY_ONE, SIXTEEN_BY_NINE
}
