/*
 * Shows a FilterPriceRangeItem on a slider whose positions are indices into GrowthTable.values.
 * Each chosen index is turned back into a formatted currency amount for the title and subtitle.
 */
package display

import android.content.Context
import app.defaults.formatCurrency
import filter.FilterPriceRangeItem
import app.money.GrowthTable
import app.resources3.DrawableIds

class PriceRangeItems(private val priceRangeItem: FilterPriceRangeItem) : DisplayInfo {
    override fun getMinLabelRes(): Int = DrawableIds.priceMinLabel
    override fun getLabelRes(): Int = DrawableIds.priceLabel
    // Slider positions are indices into the price table
    override fun getMaxValue(): Float = GrowthTable.values.lastIndex.toFloat()
    /**
     * Index 0 is the first table value, so a table of 10 values gives a slider running from 0 to
     * 9.
     */
    override fun getMinValue(): Float = 0f

    override fun getEntries(): List<Float> {
        return listOf(priceRangeItem.startIndex.toFloat(), priceRangeItem.endIndex.toFloat())
    }

    override fun getTitle(context: Context): String {
        return formatValue(priceRangeItem.startIndex, context)
    }

    override fun getSubtitle(context: Context): String {
        return formatValue(priceRangeItem.endIndex, context)
    }

    override fun formatValue(value: Int, context: Context): String {
        // A value outside 0..lastIndex throws IndexOutOfBoundsException, so the start and end
        // indices must stay within the table.
        val currency = GrowthTable.values[value]
        return currency.formatCurrency(context)
    }
}
