package app.flow

import app.bet.category.KingsBoard
import app.bet2.BetConfiguration
import app.bet2.matchingNumbers
import app.board.Board
import app.defaults.normalizeOrNull
import lottery.rules.LotteryRule
import java.math.BigDecimal
import java.math.RoundingMode

class FlaggedBetBuilder(
    override val rule: LotteryRule,
    override val betConfiguration: BetConfiguration
) : FlowBetBuilder {

    override val flow: Board
        get() {
            // An explicit selection count replaces the rule's maximum for board 1. Only board 1 is
            // used.
            val figures = matchingNumbers(
                inclusiveRules = betConfiguration.numberOfSelections ?: rule.resolveMax(1),
                exclusiveRules = rule.boardRanges[1]?.min,
                range = rule.boardRanges[1]?.max,
            )

            // Same stake-to-base-price normalizer as the other builders. kingsGame counts as false
            // when unset.
            return KingsBoard(
                figures = figures,
                normalizer = betConfiguration.stake
                    ?.normalizeOrNull()
                    ?.divide(rule.basePrice, RoundingMode.HALF_EVEN)
                    ?: BigDecimal.ONE,
                showInDate = true,
                kingsGame = betConfiguration.kingsGame ?: false
            )
        }
}
