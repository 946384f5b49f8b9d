/*
 * Builds a generated R6Board with numbers from the rule's first board range and up to two side
 * options, even/odd and high/low, each carrying its own multiplier derived from the same stake.
 */
package app.flow

import app.defaults.normalize
import app.bet2.BetConfiguration
import app.board.Board
import lottery.rules.LotteryRule

class FullOptionsRule(
    val rule: LotteryRule,
    val betConfiguration: BetConfiguration
) : FlowProvider {
    override fun getFlow(): Board? {
        val range = rule.boardRanges[1]
        // A configured selection count takes precedence over rule.resolveMax(1).
        val max = betConfiguration.numberOfSelections ?: rule.resolveMax(1)
        val numbers = app.bet2.SelectionHelper.matchingNumbers(max, range?.min, range?.max)

        val stake = betConfiguration.stake
        // Stake over basePrice, rounded HALF_EVEN, e.g. 40 / 20 = 2; a null stake or normalized
        // value gives 1.
        val multiple = stake?.let { 
            it.normalize()?.divide(rule.basePrice, java.math.RoundingMode.HALF_EVEN) 
        } ?: java.math.BigDecimal.ONE

        // Handle Even/Odd and High/Low options from betConfiguration
        val evenOdd = betConfiguration.r6EvenOdd
        // An unset option passes a null type to the board.
        val evenOddType = evenOdd?.type
        
        val highLow = betConfiguration.r6HighLow
        val highLowType = highLow?.type

        // Each option gets the stake multiple only when it is set, otherwise 1
        val m1 = if (evenOdd != null) stake?.let { it.normalize() }?.divide(rule.basePrice, java.math.RoundingMode.HALF_EVEN) else null
        val m2 = if (highLow != null) stake?.let { it.normalize() }?.divide(rule.basePrice, java.math.RoundingMode.HALF_EVEN) else null

        return app.bet.category.R6Board(
            isGenerated = true,
            numbers = numbers,
            amountMultiplier = multiple,
            evenOdd = evenOddType ?: null,
            evenOddMultiplier = m1 ?: java.math.BigDecimal.ONE,
            smallHigh = highLowType ?: null,
            smallHighMultiplier = m2 ?: java.math.BigDecimal.ONE
        )
    }
}
