/*
 * Turns a Eurojackpot DrawInfoResponse into display items: a date header, a TOP label row, one row
 * per division of the first draw set and, when present, a jackpot item. Each division row pairs a
 * tier picked by list index with the division amount and a winner cell. The winner cell shows
 * either a country code or the share count. The tier table depends on the draw date, and country
 * codes come from gameSpecificData, matched to divisions only by position.
 */
package app.drawresults

import app.betting.selection.AmountValue
import app.betting.selection.SportkaCount
import app.betting.selection.OrderWithTwoValues
import app.betting.selection.ResultValue
import app.betting.selection.SportkaStaticValue
import app.betting.selection.SportkaStaticValue.SportkaStaticResultValueType
import app.draw3.BetPosition
import app.layout.DateHeaderItem
import app.layout.JackpotItem
import app.layout.RowItem
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DivisionResponse
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDate

object EurojackpotDrawMapper : DrawInfoConverter {

    // Draws before this date use the old tier order
    private val START_DATE = LocalDate.of(2022, 3, 25)

    /**
     * Differs from newTiers only at orders 6 and 7, whose second and third values are swapped.
     */
    private val oldTiers by lazy {
        listOf(
            OrderWithTwoValues(1, 5, 2),
            OrderWithTwoValues(2, 5, 1),
            OrderWithTwoValues(3, 5, 0),
            OrderWithTwoValues(4, 4, 2),
            OrderWithTwoValues(5, 4, 1),
            OrderWithTwoValues(6, 4, 0),
            OrderWithTwoValues(7, 3, 2),
            OrderWithTwoValues(8, 2, 2),
            OrderWithTwoValues(9, 3, 1),
            OrderWithTwoValues(10, 3, 0),
            OrderWithTwoValues(11, 1, 2),
            OrderWithTwoValues(12, 2, 1),
        )
    }

    private val newTiers by lazy {
        listOf(
            OrderWithTwoValues(1, 5, 2),
            OrderWithTwoValues(2, 5, 1),
            OrderWithTwoValues(3, 5, 0),
            OrderWithTwoValues(4, 4, 2),
            OrderWithTwoValues(5, 4, 1),
            OrderWithTwoValues(6, 3, 2),
            OrderWithTwoValues(7, 4, 0),
            OrderWithTwoValues(8, 2, 2),
            OrderWithTwoValues(9, 3, 1),
            OrderWithTwoValues(10, 3, 0),
            OrderWithTwoValues(11, 1, 2),
            OrderWithTwoValues(12, 2, 1),
        )
    }

    /**
     * A null code falls back to the share count with the country prefix, and any non-null code
     * replaces the count entirely. A code is also null when countryCodes is shorter than
     * divisions.
     */
    private fun buildWinnerCell(division: DivisionResponse, countryCode: String?): ResultValue =
        when (countryCode) {
            null -> SportkaCount(longValue = division.shareCount, withCountryPrefix = true)
            else -> SportkaCount(stringValue = countryCode)
        }

    /**
     * The draw date is the same for every division, so all rows use one tier table. A thirteenth
     * or later division gets a null tier cell from getOrNull.
     */
    private fun buildRows(
        divisions: List<DivisionResponse>,
        countryCodes: List<String?>,
        drawDate: LocalDate,
    ): List<RowItem> = divisions.mapIndexed { index, division ->
        val tiers = if (drawDate.isBefore(START_DATE)) oldTiers else newTiers
        RowItem(
            values = listOf(
                tiers.getOrNull(index),
                AmountValue(amount = division.amount),
                buildWinnerCell(division, countryCodes.getOrNull(index)),
            ),
        )
    }

    override fun convert(response: DrawInfoResponse): List<Any> {
        // Missing drawSets, an empty set list or null divisions all give no rows and no jackpot,
        // leaving only the date header and the label row.
        val divisions = response.drawSets?.firstOrNull()?.divisions ?: emptyList()
        // Values keep response order, and the value at index i is read for the division at index
        // i.
        val countryCodes = response.gameSpecificData?.map { it.value } ?: emptyList()

        val headerRow = RowItem(
            drawItemAppearance = BetPosition.TOP,
            values = listOf(
                null,
                SportkaStaticValue(SportkaStaticResultValueType.WIN),
                SportkaStaticValue(SportkaStaticResultValueType.COUNTRY),
            ),
        )

        val dateHeader = DateHeaderItem(LotteryTag.EUROJACKPOT, response.drawDate, response.drawIndex)
        val rows = buildRows(divisions, countryCodes, response.drawDate.toLocalDate())
        // With no divisions there is no jackpot item. Only the first
        // division's estimate becomes the jackpot item.
        val jackpot = divisions.firstOrNull()?.estimatedJackpotOut?.let { JackpotItem(LotteryTag.EUROJACKPOT, it) }

        // filterNotNull drops only the jackpot when it is null, because every other item here is
        // always constructed.
        return listOf(
            dateHeader,
            headerRow,
            *rows.toTypedArray(),
            jackpot,
        ).filterNotNull()
    }
}
