/*
 * NONE means no gesture; the other three are the kinds a touch can be handled as.
 */
package qe

/** The gesture in progress on MixtureView and UltraBgView. */
enum class TouchMode {
    NONE, DRAG, MOVE, ZOOM
}
