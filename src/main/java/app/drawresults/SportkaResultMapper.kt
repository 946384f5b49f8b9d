/*
 * Converts a Sportka draw response into a flat list of display items: a date header, a table of
 * payouts for each tier, an optional jackpot item, then a sub-header and a table of estimated
 * jackpots. Both tables are built from the same two division lists, which are paired by position,
 * so row N joins the Nth division of each draw set. The same divider row instance is placed above
 * both tables.
 */
package app.drawresults

import app.betting.selection.AmountValue
import app.betting.selection.DrawSelection
import app.betting.selection.OrderWithPostfixAndNumbersSpecialValue
import app.betting.selection.SportkaOrderWithPostfixAndNumbers
import app.betting.selection.SportkaOrderWithPostfix
import app.betting.selection.ResultValue
import app.betting.selection.SportkaStaticValue
import app.draw.PrizeTier
import app.draw3.BetPosition
import app.layout.DateHeaderItem
import app.layout.EurosanceInfo
import app.layout.JackpotItem
import app.layout.RowItem
import app.layout.SubHeaderItem
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DivisionResponse
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

object SportkaResultMapper : DrawInfoConverter {
    override fun convert(response: DrawInfoResponse): List<Any> {
        val divider = RowItem(
            values = listOf(null, DrawSelection(1), DrawSelection(2)),
            drawItemAppearance = BetPosition.TOP,
        )

        // Stays null when the matching entry has no value, so the jackpot item is then dropped by
        // the final filterNotNull.
        val jackpotItem = response.gameSpecificData?.first { it.name == "estimatedSuperJackpotOut" }
            ?.value?.let { jackpotAmount ->
                JackpotItem(
                    lotteryTag = LotteryTag.SPORTKA,
                    jackpot = BigDecimal(jackpotAmount),
                )
            }

        // Falls back to an empty list when drawSets or divisions are null, which makes the payout
        // table empty.
        val sportkaChanceDetails = response.drawSets
            ?.first { it.drawSetName == PrizeTier.FIRST_SET }
            ?.divisions ?: emptyList()

        val superSportkaChanceDetails = response.drawSets
            ?.first { it.drawSetName == PrizeTier.SECOND_SET }
            ?.divisions ?: emptyList()

        return buildList {
            add(DateHeaderItem(LotteryTag.SPORTKA, response.drawDate, response.drawIndex))
            add(divider)
            addAll(buildDivisionRows(sportkaChanceDetails, superSportkaChanceDetails))

            // Items may be null here, which is why the list is typed Any? until filterNotNull
            // runs.
            add(jackpotItem)

            add(SubHeaderItem(LotteryTag.SPORTKA, EurosanceInfo))
            add(divider)
            addAll(zipDivisionPairs(sportkaChanceDetails, superSportkaChanceDetails))
        }.filterNotNull()
    }

    private fun buildDivisionRows(
        sportkaChanceDetails: List<DivisionResponse>,
        superSportkaChanceDetails: List<DivisionResponse>,
    ): List<RowItem> {
        // zip stops at the shorter list, so a tier present in only one draw set gets no row.
        return sportkaChanceDetails.zip(superSportkaChanceDetails).mapIndexed { index, pair ->
            val (sportka, superSportka) = pair
            val tierLabel = createTierLabel(index)
            val sportkaAmount = AmountValue(sportka.amount, sportka.shareCount)
            val superAmount = AmountValue(superSportka.amount, superSportka.shareCount)

            RowItem(listOf(tierLabel, sportkaAmount, superAmount))
        }
    }

    /**
     * Picks the label by zero-based tier index: 0 is the bonus tier, 1 shows 6 numbers and 2 uses
     * a special label with 5 numbers. From 3 on, the count is 8 minus the index, so index 3 shows
     * 5 and index 4 shows 4.
     */
    private fun createTierLabel(index: Int): ResultValue =
        when (index) {
            0 -> SportkaStaticValue(SportkaStaticValue.SportkaStaticResultValueType.SPORTKA_BONUS)
            1 ->
                SportkaOrderWithPostfixAndNumbers(
                    order = index,
                    numberCount = 6,
                )

            2 ->
                OrderWithPostfixAndNumbersSpecialValue(
                    order = index,
                    numberCount = 5,
                )

            else ->
                SportkaOrderWithPostfixAndNumbers(
                    order = index,
                    numberCount = 8 - index,
                )
        }

    private fun zipDivisionPairs(
        sportkaChanceDetails: List<DivisionResponse>,
        superSportkaChanceDetails: List<DivisionResponse>,
    ): List<RowItem> {
        // drop(1) skips the bonus tier at index 0. takeWhile stops at the first pair where either
        // estimate is missing, so later tiers are left out even if they have values. The rank is
        // index + 1, so the first remaining pair is labelled 1.
        return sportkaChanceDetails.zip(superSportkaChanceDetails)
            .drop(1)
            .takeWhile { (s1, s2) ->
                s1.estimatedJackpotOut != null && s2.estimatedJackpotOut != null
            }
            .mapIndexed { index, (sportka, superSportka) ->
                RowItem(
                    listOf(
                        SportkaOrderWithPostfix(index + 1), // Division rank (1st, 2nd, etc.)
                        AmountValue(sportka.estimatedJackpotOut), // Estimated jackpot for Sportka
                        AmountValue(superSportka.estimatedJackpotOut),
                    ),
                )
            }.apply {
                // Marks the final row so the table is drawn closed at the bottom.
                last().drawItemAppearance = BetPosition.BOTTOM
            }
    }
}
