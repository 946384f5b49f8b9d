/*
 * Filters syndicates by lottery, offering exactly SPORTKA then EUROJACKPOT. Each item is cast back
 * from Any and mapped to a lottery-tag filter rule and a lottery row view model.
 */
package app.cylalix.filter

import app.resources3.SyndicateRepository
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.cylalix.model.FilterType
import filter.FilterLotteryItem

class LotteryTagFilterModel(cylalixRepository: SyndicateRepository) : BaseSyndicateFilterModel(cylalixRepository) {
    private val lotteryTags = listOf(LotteryTag.SPORTKA, LotteryTag.EUROJACKPOT)

    override fun getAllItems(): List<Any> = lotteryTags

    /**
     * Only values from getAllItems are valid here; any other type throws on the LotteryTag cast.
     */
    override fun toFilterItem(item: Any, checked: Boolean, count: Int?) =
        toLotteryTagFilterItem(item as LotteryTag, checked, count)

    override fun toFilterType(item: Any) = toLotteryTagFilterType(item as LotteryTag)

    fun toLotteryTagFilterType(value: LotteryTag) = FilterType.LotteryTagFilter(value)

    fun toLotteryTagFilterItem(value: LotteryTag, checked: Boolean, count: Int?) =
        FilterLotteryItem(value, checked, count)
}
