/*
 * Converts a LANNORIA board response into a LannoriaBoard by splitting one flat primary selection
 * list into number sums and dice combination figures, and scales the stake by the rule's base
 * price. Codes for which DiceCombinationCodes.fromCode returns null are dropped without error.
 */
package betting

import app.bet.category.BetCategory
import app.bet.category.LannoriaBoard
import app.ticket.codes.DiceCombinationCodes
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import pricing.BetMath
import lottery.rules.LotteryRule
import java.math.BigDecimal

internal class LannoriaBoardConverter(
    override val board: BoardResponse,
    private val rule: LotteryRule,
) : BetSource {
    // Selections above 31 are combination codes (code = value - 31), the rest are numbers (number = value + 5)
    private fun List<String>.toBonusNumbers(): List<BetCategory> =
        map { it.toInt() }
            .filter { it > 31 }
            .mapNotNull { DiceCombinationCodes.fromCode(it - 31) }

    /**
     * For example, selections ["3", "31", "35"] give sums [8, 36], while 35 is left to
     * toBonusNumbers, which looks up code 4.
     */
    private fun List<String>.toMainNumbers(): List<Int> =
        map { it.toInt() }
            .filter { it <= 31 }
            .map { it + 5 }
            .toList()

    /**
     * Both lists are read from the same primarySelections and split at 31, so each selection lands
     * in either sums or figures, never both; a non-numeric selection makes toInt throw
     * NumberFormatException.
     */
    override fun convert(): LannoriaBoard =
        LannoriaBoard(
            boardType = board.betType ?: throw IllegalStateException("Lannoria board does not have betType"),
            isGenerated = board.quickpick,
            sums = board.primarySelections.toMainNumbers(),
            figures = board.primarySelections.toBonusNumbers(),
            amountMultiplier = board.stake?.let { BetMath.applyBase(it, rule.basePrice) } ?: BigDecimal.ONE,
        )
}
