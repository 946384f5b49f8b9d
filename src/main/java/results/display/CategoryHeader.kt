/*
 * Gives a filter category header its localized label and an arrow rotation matching its open
 * state.
 */
package results.display

import android.content.Context
import app.resources3.StringIds
import filter.FilterCategory

class CategoryHeader(private val category: FilterCategory, isOpen: Boolean) {

    /**
     * Fixed at construction, so a change of open state needs a new instance.
     */
    private val rotation = if (isOpen) 180f else 0f

    fun getLabel(context: Context): String {
        // This when must stay exhaustive, so each new FilterCategory needs a string here.
        val res = when (category) {
            FilterCategory.LOTTERY -> StringIds.filterCategoryLottery
            FilterCategory.SIZE -> StringIds.filterCategorySize
            FilterCategory.PRICE_RANGE -> StringIds.filterCategoryPriceRange
            FilterCategory.PERCENTAGE_RANGE -> StringIds.filterCategoryPercentageRange
            FilterCategory.DRAW_DAY -> StringIds.filterCategoryDrawDay
        }
        return context.getString(res)
    }

    fun getRotation() = rotation

}
