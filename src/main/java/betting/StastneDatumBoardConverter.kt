/*
 * Builds a LanvoNoBoard for STASTNE_DATUM from the first entry of each of three selection lists,
 * using the caller-supplied multiplier rather than the stake, with BigDecimal.ONE when it is null.
 */
package betting

import app.bet.category.LanvoNoBoard
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import java.math.BigDecimal

internal class StastneDatumBoardConverter(
    override val board: BoardResponse,
    private val multiplier: Int?,
) : BetSource {
    override fun convert(): LanvoNoBoard {
        val mult = multiplier?.toBigDecimal() ?: BigDecimal.ONE
        val boardType = board.betType ?: throw IllegalStateException("Stastne datum board does not have betType")
        val isQuickpick = board.quickpick
        // first() throws NoSuchElementException on an empty or null list, so each of the three
        // lists must hold at least one value; ["12"], ["7"], ["3"] gives [12, 7, 3].
        val numbers =
            listOf(
                board.primarySelections.first().toInt(),
                (board.secondarySelections ?: emptyList()).first().toInt(),
                (board.tertiarySelections ?: emptyList()).first().toInt(),
            )
        return LanvoNoBoard(boardType, isQuickpick, numbers, mult)
    }
}
