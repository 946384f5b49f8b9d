/*
 * Turns a board selection and a rule into displayed values. The duration and stake indexes pick
 * entries from the rule's lists, the steppers report whether each index can move, and the total
 * multiplies stake by duration.
 */
package app.selection

import lottery.rules.LotteryRule

data class ScreenConfiguration(val board: BoardSelection, val rule: LotteryRule) {

    private val numbers get() = rule.durations
    private val ruleAmounts get() = rule.stakes ?: emptyList()
    val unitStake get() = stake.divide(rule.basePrice)
    val duration get() = numbers[board.durationIndex].toInt()
    /**
     * Lowering is allowed except at index 0, and raising is allowed except at the last index.
     */
    val durationStepper get() = DurationStepper(board.durationIndex != 0, board.durationIndex != numbers.lastIndex,duration)
    val stake get() = ruleAmounts[board.stakeIndex]
    val stakeStepper get() = StakeStepper(board.stakeIndex != 0, board.stakeIndex != ruleAmounts.lastIndex, stake)
    /**
     * The highest number of the range keyed 1; falls back to 22 when there is no such range.
     */
    val defaultCount get() =  rule.boardRanges[1]?.max ?: 22
    /**
     * For example, a stake of 2 over a duration of 5 gives 10.
     */
    val totalStake get() = stake.multiply(duration.toBigDecimal())

}
