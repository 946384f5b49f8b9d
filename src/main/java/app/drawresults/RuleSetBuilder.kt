/*
 * Builds the rows of a prize table as display items. A header comes first, then a column-title row
 * marked TOP, then one row per entry in configuration.prizes pairing a match count with its prize.
 * The last prize row is marked BOTTOM.
 */
package app.drawresults

import app.betting.selection.SportkaCount
import app.betting.selection.NumberValue
import app.betting.selection.ResultValue
import app.betting.selection.SportkaStaticValue
import app.draw3.BetPosition
import app.layout.RowItem
import app.layout.StaticHeaderItem
import app.rules.KenoPrizeTable

class RuleSetBuilder(
    private val configuration: KenoPrizeTable,
) {
    fun buildRules(): List<Any> {
        val result = mutableListOf<Any>()
        result.add(StaticHeaderItem(StaticHeaderItem.HeaderType.HOW_MUCH))
        result.add(
            RowItem(
                listOf(
                    SportkaStaticValue(
                        SportkaStaticValue.SportkaStaticResultValueType.MATCHED_NUMBERS_COUNT,
                        textGravity7 = ResultValue.TextGravity.START
                    ),
                    SportkaStaticValue(
                        SportkaStaticValue.SportkaStaticResultValueType.MULTIPLIER,
                        textGravity7 = ResultValue.TextGravity.END
                    )
                ),
                drawItemAppearance = BetPosition.TOP
            )
        )
        // Entries follow the map's iteration order; an entry 5 to 100 becomes a row of
        // NumberValue(5) and SportkaCount(100). An empty prize map makes last() throw
        // NoSuchElementException.
        result.addAll(
            configuration.prizes.toList().map { (matchesCount, prize) ->
                RowItem(
                    listOf(
                        NumberValue(
                            number = matchesCount.toInt()
                        ),
                        SportkaCount(
                            longValue = prize.toLong(),
                            textGravity3 = ResultValue.TextGravity.END
                        )
                    )
                )
            }.also { it.last().drawItemAppearance = BetPosition.BOTTOM }
        )
        // Returns a read-only copy, so callers cannot add to the builder's working list.
        return result.toList()
    }
}
