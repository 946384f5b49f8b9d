/*
 * Converts a KASICKA board response into a KasickaBoard, mapping the system bet type string to a
 * board type and reading per-position combination multipliers from the secondary selections.
 */
package betting

import app.bet.category.KasickaBoard
import app.board.CombiBoard
import app.board.For3Board
import app.board.For4Board
import app.board.For5Board
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import cz.garrimex.loterie.ticket.board.BoardType

internal class KasickaBoardConverter(
    override val board: BoardResponse,
) : BetSource {
    /**
     * Only these three exact strings map to fixed boards, and null or any other string becomes
     * CombiBoard, so "default-5" gives For5Board while "default-6" gives CombiBoard.
     */
    private fun getBetType(): BoardType =
        when (board.systemBetType) {
            "default-4" -> For4Board
            "default-5" -> For5Board
            "default" -> For3Board
            else -> CombiBoard
        }

    /**
     * Key k reads the secondary selection at index k - 1, so ["2","1","0","3","1"] yields {1=2,
     * 2=1, 3=0, 4=3, 5=1}; a null list gives 0 for all five keys.
     */
    private fun getNumberCounts(): Map<Int, Int> =
        (1..5).associateWith {
            board.secondarySelections?.get(it - 1)?.toInt() ?: 0
        }.toMap()

    override fun convert(): KasickaBoard =
        KasickaBoard(
            boardType = getBetType(),
            isGenerated = board.quickpick,
            numbers = getMainNumbers(),
            combinationMultipliers = getNumberCounts(),
        )
}
