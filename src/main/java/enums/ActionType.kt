/*
 * Gson writes each value as its quoted name, so renaming a constant breaks JSON already passed or
 * stored.
 */
package enums

/** The tool a screen is opened for, passed as Gson JSON in the "operation" extra. */
enum class ActionType {
    TRY_IT, BLUR_EDITOR, SHAPES_BLUR, PHOTO_FILTERS
}
