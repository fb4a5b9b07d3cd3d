/*
 * MixtureView relies on the ordinal, so reordering these constants changes which effect each one
 * draws.
 */
package operations

/** The effect MixtureView previews and renders. MixtureView.onDraw switches on the ordinal. */
enum class Operation {
    MOTION, EFFECTS, NONE
}
