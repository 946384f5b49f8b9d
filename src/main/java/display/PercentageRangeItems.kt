/*
 * Adapts a FilterPercentageRangeItem to DisplayInfo for a two-thumb slider fixed at 1–99. Both
 * thumbs come from the filter's start and end, and each is formatted through the percentValue
 * string.
 */
package display

import android.content.Context
import filter.FilterPercentageRangeItem
import app.resources3.DrawableIds
import app.resources3.StringIds

class PercentageRangeItems(private val percentageRangeItem: FilterPercentageRangeItem) : DisplayInfo {
    override fun getMinLabelRes(): Int = DrawableIds.percentageMinLabel
    override fun getLabelRes(): Int = DrawableIds.percentageLabel
    /**
     * Together with getMaxValue this bounds the slider to 1–99, so 0 and 100 cannot be chosen.
     */
    override fun getMinValue(): Float = 1f
    override fun getMaxValue(): Float = 99f

    override fun getEntries(): List<Float> {
        // Order matters here: the first entry is the start thumb and the second is the end thumb.
        return listOf(percentageRangeItem.getStart().toFloat(), percentageRangeItem.getEnd().toFloat())
    }

    override fun getTitle(context: Context): String {
        // The title shows the start value and the subtitle shows the end value.
        return formatValue(percentageRangeItem.getStart(), context)
    }

    override fun getSubtitle(context: Context): String {
        return formatValue(percentageRangeItem.getEnd(), context)
    }

    override fun formatValue(value: Int, context: Context): String {
        return context.getString(StringIds.percentValue, value)
    }
}
