/*
 * HistoryItem records one of these per undo step. NONE is declared first, so its ordinal is 0.
 */
package enums

/** The editing mode of UltraView. */
enum class BlurMode {
    NONE, AUTO, FILTERS, SHAPES, LASSO, MAGIC, MATRIX_FILTER, ADJUST, OVERLAYS
}
