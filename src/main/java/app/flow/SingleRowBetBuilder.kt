package app.flow

import app.bet.category.AllOrNothingBoard
import app.bet2.BetConfiguration
import app.bet2.matchingNumbers
import app.board.Board
import app.defaults.normalizeOrNull
import lottery.rules.LotteryRule
import java.math.BigDecimal
import java.math.RoundingMode

class SingleRowBetBuilder(
    override val rule: LotteryRule,
    override val betConfiguration: BetConfiguration,
) : FlowBetBuilder {

    override val flow: Board
        get() {
            // Only board 1 is read, so any further board ranges in the rule are ignored here.
            val figures = matchingNumbers(
                inclusiveRules = rule.resolveMax(1),
                exclusiveRules = rule.boardRanges[1]?.min,
                range = rule.boardRanges[1]?.max,
            )
            // Normalizer is stake / basePrice with HALF_EVEN rounding, else ONE. A zero base price
            // throws ArithmeticException.
            return AllOrNothingBoard(
                figures = figures,
                normalizer = betConfiguration.stake
                    ?.normalizeOrNull()
                    ?.divide(rule.basePrice, RoundingMode.HALF_EVEN)
                    ?: BigDecimal.ONE,
                showInDate = true
            )
        }
}
