/*
 * Holds fixed filter sets used to request syndicate pages, plus a rule for joining a short page
 * with the page after it. Each set is built lazily on first access and then shared. Each
 * DataSetRules wraps a list of filters, and copy replaces that whole list, so every derived rule
 * carries only the filters written next to it.
 */
package app.productpage

import app.model.draw.SyndicateSizeCategory
import app.money.SyndicatePage
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.cylalix.model.DataSetRules
import cz.garrimex.loterie.cylalix.model.FilterType
import cz.garrimex.loterie.cylalix.model.FilterType.LotteryTagFilter
import cz.garrimex.loterie.cylalix.model.FilterType.PercentageFilter
import cz.garrimex.loterie.cylalix.model.FilterType.SizeFilter

/**
 *  Preset data set rules for syndicate pages and merging of pages.
 */
object CylalixPages {

    /**
     * Three bands of remaining percentage: at most 10, then 10 to 25, then 25 to 50. The first
     * rule is the template that the other two are copied from.
     */
    val presetRules: List<DataSetRules> by lazy {
        listOf<FilterType>(
                FilterType.PercentageFilter(maxRemainingPercentage = 10)
        ).let {
            DataSetRules(it)
        }.let {
            listOf(
                    it,
                    it.copy(filters = listOf(PercentageFilter(minRemainingPercentage = 10, maxRemainingPercentage = 25))),
                    it.copy(filters = listOf(PercentageFilter(minRemainingPercentage = 25, maxRemainingPercentage = 50))))
        }
    }

    /**
     * One rule that covers everything up to 50 percent remaining.
     */
    val singleRule: List<DataSetRules> by lazy {
        listOf(DataSetRules(listOf(PercentageFilter(maxRemainingPercentage = 50))))
    }

    /**
     * Four pairs, each joining a Eurojackpot filter set with a Sportka one. The sizes step from
     * XXL with XL down to XL with L, first at up to 25 percent remaining and then from 25 percent.
     * base itself is the first element of the first pair.
     */
    val pairRules: List<Pair<DataSetRules, DataSetRules>> by lazy {
        DataSetRules(listOf(
                PercentageFilter(maxRemainingPercentage = 25),
                SizeFilter(SyndicateSizeCategory.XXL),
                LotteryTagFilter(LotteryTag.EUROJACKPOT)
        )).let { base ->
            listOf(
                    base to base.copy(filters = listOf(
                            PercentageFilter(maxRemainingPercentage = 25),
                            SizeFilter(SyndicateSizeCategory.XL),
                            LotteryTagFilter(LotteryTag.SPORTKA)
                    )),
                    base.copy(filters = listOf(
                            PercentageFilter(minRemainingPercentage = 25),
                            SizeFilter(SyndicateSizeCategory.XXL),
                            LotteryTagFilter(LotteryTag.EUROJACKPOT)
                    )) to base.copy(filters = listOf(
                            PercentageFilter(minRemainingPercentage = 25),
                            SizeFilter(SyndicateSizeCategory.XL),
                            LotteryTagFilter(LotteryTag.SPORTKA)
                    )),
                    base.copy(filters = listOf(
                            PercentageFilter(maxRemainingPercentage = 25),
                            SizeFilter(SyndicateSizeCategory.XL),
                            LotteryTagFilter(LotteryTag.EUROJACKPOT)
                    )) to base.copy(filters = listOf(
                            PercentageFilter(maxRemainingPercentage = 25),
                            SizeFilter(SyndicateSizeCategory.L),
                            LotteryTagFilter(LotteryTag.SPORTKA)
                    )),
                    base.copy(filters = listOf(
                            PercentageFilter(minRemainingPercentage = 25),
                            SizeFilter(SyndicateSizeCategory.XL),
                            LotteryTagFilter(LotteryTag.EUROJACKPOT)
                    )) to base.copy(filters = listOf(
                            PercentageFilter(minRemainingPercentage = 25),
                            SizeFilter(SyndicateSizeCategory.L),
                            LotteryTagFilter(LotteryTag.SPORTKA)
                    ))
                    )
        }
    }

    /**
     * Returns [page] when it holds at least six items,
     * otherwise [next] with the distinct items of both pages.
     */
    fun mergePages(page: SyndicatePage, next: SyndicatePage) =
            page.takeIf {
                // Example: a page of 4 items and a next page of 5 that share one item give next's
                // other fields with 8 items, page's items first. A page of 6 or more items is
                // returned unchanged and next is dropped. distinct relies on the items' equality.
                page.items.size >= 6
            } ?: next.copy(items = (page.items + next.items).distinct())
}
