/*
 * Turns a lottery's fetched statistics sets into rows for a statistics board. loadStatisticsRows
 * fetches once, decides from the requested type which rows to keep, and passes the same list to
 * private builders that look up a set by category. Hot and cold sets become heat-number rows,
 * while even/odd and low/high counts become ratio rows of ordered segments. Null rows are dropped,
 * and the output order is hot, cold, ratios title, even/odd, low/high.
 */
package app.statistics.board

import app.statistics.NumberFilter
import app.statistics.StatisticsCategory
import app.statistics.StatisticsRepository
import app.statistics2.BallPosition
import app.statistics2.StatisticsHeatNumbers
import app.statistics2.StatisticsItem
import app.statistics2.StatisticsRatios
import app.statistics2.StatisticsRatiosTitle
import app.statistics2.StatisticsValue
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.StatisticsType
import cz.garrimex.loterie.ticketui.board.statistics.Number
import cz.garrimex.loterie.ticketui.board.statistics.StatisticsSet

class StatisticsBoardBuilder(
    private val statisticsRepository: StatisticsRepository
) {

    companion object {
        const val numberCount = StatisticsRepository.DEFAULT_OFFSET
    }

    suspend fun loadStatisticsRows(
        tag: LotteryTag,
        type: StatisticsType = StatisticsType.ALL,
    ): List<StatisticsItem> {
        // There is one fetch per call, and every builder reads this list even for rows the type
        // excludes.
        val rawResponse = statisticsRepository.fetchStatistics(tag)

        val addHotCold = type in listOf(StatisticsType.HEAT_NUMBERS, StatisticsType.ALL)
        val addEvenOdd = type in listOf(StatisticsType.EVEN_ODD, StatisticsType.ALL)
        val addHighLow = type in listOf(StatisticsType.SMALL_HIGH, StatisticsType.ALL)

        // The title appears only when a ratio row is requested. For example, EVEN_ODD alone yields
        // the title plus the even/odd row.
        val groupTitle = StatisticsRatiosTitle.takeIf { addEvenOdd || addHighLow }

        // The builder always runs and takeIf then discards excluded rows. A missing hot set also
        // gives null, which drops the row.
        val hotRow = buildHotColdGroup(
            raw = rawResponse,
            category = StatisticsCategory.HOT_NUMBERS
        ).takeIf { addHotCold }

        val coldRow = buildHotColdGroup(
            raw = rawResponse,
            category = StatisticsCategory.COLD_NUMBERS
        ).takeIf { addHotCold }

        // A requested ratio row is never null; if its category is missing, it simply holds no
        // segments.
        val evenOddRow = buildEvenOddRow(rawResponse).takeIf { addEvenOdd }
        val aboveBelowRow = buildLowHighRow(rawResponse).takeIf { addHighLow }

        return listOfNotNull(hotRow, coldRow, groupTitle, evenOddRow, aboveBelowRow)
    }

    private fun buildHotColdGroup(
        raw: List<StatisticsSet>,
        category: StatisticsCategory
    ): StatisticsHeatNumbers? {
        val item = raw.firstOrNull { it.key == category }
        return item?.numbers
            ?.let { numbers ->
                StatisticsHeatNumbers(
                    numbers = numbers.map { it.number },
                    isHot = category == StatisticsCategory.HOT_NUMBERS
                )
            }
    }

    private fun buildEvenOddRow(raw: List<StatisticsSet>): StatisticsRatios {
        val item = raw.firstOrNull { it.key == StatisticsCategory.EVEN_ODD }
        val order = listOf(NumberFilter.EVEN, NumberFilter.SAME, NumberFilter.ODD)
        return buildSegments(item?.numbers, order)
    }

    private fun buildLowHighRow(raw: List<StatisticsSet>): StatisticsRatios {
        val item = raw.firstOrNull { it.key == StatisticsCategory.LOW_HIGH }
        val order = listOf(NumberFilter.LOW, NumberFilter.SAME, NumberFilter.HIGH)
        return buildSegments(item?.numbers, order)
    }

    private fun buildSegments(
        numbers: List<Number>?,
        order: List<NumberFilter>
    ): StatisticsRatios {
        // A null numbers list or a key that is absent counts as 0.
        fun countOf(key: NumberFilter) = numbers?.firstOrNull { it.key == key }?.count ?: 0

        // Zero counts are removed. For example, EVEN 3, SAME 0 and ODD 2 give EVEN as LEFT and ODD
        // as RIGHT.
        return order
            .map { key -> StatisticsValue(type = key, value = countOf(key)) }
            .filter { it.value > 0 }
            .also {
                // Outer segments get their edge position; a lone segment ends up as SINGLE.
                it.firstOrNull()?.appearance = BallPosition.LEFT
                it.lastOrNull()?.appearance = BallPosition.RIGHT
                // This must stay last: for one segment, first and last are the same object, and
                // this overwrites both edge values.
                it.singleOrNull()?.appearance = BallPosition.SINGLE
            }
            .let { segments -> StatisticsRatios(items = segments) }
    }
}
