/*
 * Prices a KasickaBoard by its board type. Fixed types cost the base price, a CombiBoard sums
 * per-match prizes, and any other type costs zero.
 */
package app.amounts

import app.bet.category.KasickaBoard
import app.board.CombiBoard
import app.board.For3Board
import app.board.For4Board
import app.board.For5Board
import app.defaults.convert
import app.math.Combinatorics
import cz.garrimex.loterie.ticket.board.BoardType
import lottery.rules.LotteryRule
import java.math.BigDecimal

class BoardTypePrize(
    private val board: KasickaBoard,
    private val rule: LotteryRule
) : AmountProvider {
    override val amount: BigDecimal
        get() = when (board.boardType) {
            // These types charge the base price alone and ignore any multiplier on the board.
            For3Board, For4Board, For5Board -> rule.basePrice
            // A CombiBoard price comes only from its combination multipliers and never uses the
            // rule's base price.
            CombiBoard -> board.sumEntryPrizes()
            else -> BigDecimal.ZERO
        }

    private fun KasickaBoard.sumEntryPrizes(): BigDecimal {
        val selectedCount = numbers.size
        // Entries with a zero or negative multiplier are skipped. For 5 numbers and {2 to 1, 3 to
        // 0}, only binomial(5, 2) times the converted 1 is added.
        return combinationMultipliers.asSequence()
            .filter { (_, multiplier) -> multiplier > 0 }
            .map { (matchCount, multiplier) -> Combinatorics.binomial(selectedCount, matchCount).toBigDecimal() * multiplier.toBigDecimal().convert() }
            .fold(BigDecimal.ZERO) { total, amount -> total + amount }
    }
}
