/*
 * STICKER and EMOJI are separate values, though both name a kind of overlay item.
 */
package qe

/** What touches on UltraBgView edit: nothing, the background frame, or the selected item. */
enum class EditMode {
    NONE, FRAMES, STICKER, EMOJI
}
