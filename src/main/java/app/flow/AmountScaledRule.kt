/*
 * Builds a generated LannoriaBoard from the bet configuration, with the stake turned into an
 * amount multiplier against the rule's base price.
 */
package app.flow

import app.bet2.BetConfiguration
import app.defaults.normalize
import app.ticket.codes.DiceCombinationCodes
import app.board.Board
import lottery.rules.LotteryRule

class AmountScaledRule(
    val rule: LotteryRule,
    val betConfiguration: BetConfiguration
) : FlowProvider {
    override fun getFlow(): Board? {
        val stake = betConfiguration.stake
        // Stake divided by basePrice, rounded HALF_EVEN at the stake's scale, e.g. 40.00 / 20 =
        // 2; a null stake or normalized value gives 1.
        val multiple = stake?.let {
            // At scale 0, 30 / 20 = 1.5 rounds to 2 and 50 / 20 = 2.5 also rounds to 2.
            it.normalize()?.divide(rule.basePrice, java.math.RoundingMode.HALF_EVEN)
        } ?: java.math.BigDecimal.ONE

        // Null sums or figures become empty lists, and figure codes that fromCode maps to null are
        // dropped.
        val lannoriaFigures = betConfiguration.lannoriaFigures ?: emptyList()
        val sums = betConfiguration.sums ?: emptyList()

        return app.bet.category.LannoriaBoard(
            isGenerated = true,
            sums = sums,
            figures = lannoriaFigures.mapNotNull(DiceCombinationCodes::fromCode),
            amountMultiplier = multiple
        )
    }
}
