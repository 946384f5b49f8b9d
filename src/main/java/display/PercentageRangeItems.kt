package display

import android.content.Context
import filter.FilterPercentageRangeItem
import app.resources3.DrawableIds
import app.resources3.StringIds

class PercentageRangeItems(private val percentageRangeItem: FilterPercentageRangeItem) : DisplayInfo {
    override val minLabelRes: Int = DrawableIds.percentageMinLabel
    override val labelRes: Int = DrawableIds.percentageLabel
    /**
     * The slider is bounded to 1–99; the entries are the filter's start and end as floats.
     */
    override val minValue: Float = 1f
    override val maxValue: Float = 99f

    override fun getEntries(): List<Float> {
        return listOf(percentageRangeItem.start.toFloat(), percentageRangeItem.end.toFloat())
    }

    /**
     * The title shows the start and the subtitle the end, both through the percentValue string
     * resource.
     */
    override fun getTitle(context: Context): String {
        return formatValue(percentageRangeItem.start, context)
    }

    override fun getSubtitle(context: Context): String {
        return formatValue(percentageRangeItem.end, context)
    }

    override fun formatValue(value: Int, context: Context): String {
        return context.getString(StringIds.percentValue, value)
    }
}
