/*
 * Listed clockwise from the top left, the same order as OverlayMode.points' corners.
 */
package qe

/** The corner of the selected overlay item a handle sits on. */
enum class ToolsPosition {
    LEFT_TOP, RIGHT_TOP, RIGHT_BOTTOM, LEFT_BOTTOM
}
