/*
 * Builds a fresh list of fourteen "#RRGGBB" codes on every call, so selection flags set on one
 * list never show up in another.
 */
package colors

import photo.editor.BgTextColorModel

/** Solid frame colours offered on the fit screen. */
object ColorPalette {
    @JvmStatic
    fun getColors(): ArrayList<BgTextColorModel> = arrayListOf(
        "#FFFFFF", "#000000", "#9E9E9E", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
        "#2196F3", "#00BCD4", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548"
    ).mapTo(ArrayList()) { BgTextColorModel(it) }
}
