/*
 * getRatioList builds a fresh list on every call, so a caller may change or reorder it without
 * touching other callers; the items follow AspectRatio's order, Original first.
 */
package presets

import com.bralatec.auto.blur.photo.R
import photo.editor.RatioModel
import ratio.AspectRatio

/** The frame shapes offered on the fit screen, one item per AspectRatio. */
object RatioPresets {
    @JvmStatic
    fun getRatioList(): ArrayList<RatioModel> = arrayListOf(
        RatioModel(R.drawable.ratio_original, "Original", AspectRatio.ORIGINAL),
        RatioModel(R.drawable.ratio_1_1, "1:1", AspectRatio.ONE_BY_ONE),
        RatioModel(R.drawable.ratio_2_3, "2:3", AspectRatio.TWO_BY_THREE),
        RatioModel(R.drawable.ratio_3_2, "3:2", AspectRatio.THREE_BY_TWO),
        RatioModel(R.drawable.ratio_3_4, "3:4", AspectRatio.THREE_BY_FOUR),
        RatioModel(R.drawable.ratio_3_1, "3:1", AspectRatio.THREE_BY_ONE),
        RatioModel(R.drawable.ratio_16_9, "16:9", AspectRatio.SIXTEEN_BY_NINE)
    )
}
