/*
 * Filters syndicates by draw day, offering every DrawDay entry in declaration order. Each entry
 * maps to a day filter rule and a draw-day row view model.
 */
package app.cylalix.filter

import app.model.draw.DrawDay
import app.resources3.SyndicateRepository
import cz.garrimex.loterie.cylalix.model.FilterType
import filter.FilterDrawDayItem

class LotteryTypeFilterModel(cylalixRepository: SyndicateRepository) : BaseSyndicateFilterModel(cylalixRepository) {
    private val lotteryTypes = DrawDay.entries.toList()

    override fun getAllItems(): List<Any> = lotteryTypes

    override fun toFilterItem(item: Any, checked: Boolean, count: Int?) =
        toLotteryTypeFilterItem(item as DrawDay, checked, count)

    /**
     * Items must come from getAllItems; anything else fails the DrawDay cast.
     */
    override fun toFilterType(item: Any) = toLotteryTypeFilterType(item as DrawDay)

    fun toLotteryTypeFilterType(value: DrawDay) = FilterType.DayFilter(value)

    fun toLotteryTypeFilterItem(value: DrawDay, checked: Boolean, count: Int?) =
        FilterDrawDayItem(value, checked, count)
}
