package app.flow

import app.bet.category.LanvoNoBoard
import app.bet2.BetConfiguration
import app.bet2.matchingNumbers
import app.board.Board
import app.defaults.normalizeOrNull
import lottery.rules.LotteryRule
import java.math.BigDecimal
import java.math.RoundingMode

class TripleRowBetBuilder(
    override val rule: LotteryRule,
    override val betConfiguration: BetConfiguration
) : FlowBetBuilder {
    override val flow: Board
        get() {
            // Rows 1, 2 and 3 are concatenated in that order, so the board receives the first
            // row's figures, then the second's, then the third's.
            val figures = matchingNumbers(
                inclusiveRules = rule.resolveMax(1),
                exclusiveRules = rule.boardRanges[1]?.min,
                range = rule.boardRanges[1]?.max,
            ) +
                matchingNumbers(
                    inclusiveRules = rule.resolveMax(2),
                    exclusiveRules = rule.boardRanges[2]?.min,
                    range = rule.boardRanges[2]?.max,
                ) +
                matchingNumbers(
                    inclusiveRules = rule.resolveMax(3),
                    exclusiveRules = rule.boardRanges[3]?.min,
                    range = rule.boardRanges[3]?.max,
                )
            // Stake divided by base price, keeping the normalized stake's scale and rounding
            // HALF_EVEN: 40/20 gives 2, 50/20 gives 2. ONE when either step yields null.
            return LanvoNoBoard(
                figures = figures,
                normalizer = betConfiguration.stake
                    ?.normalizeOrNull()
                    ?.divide(rule.basePrice, RoundingMode.HALF_EVEN)
                    ?: BigDecimal.ONE,
                showInDate = true
            )
        }

}
