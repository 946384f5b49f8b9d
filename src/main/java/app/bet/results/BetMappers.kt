/*
 * Extension mappers that turn a PlacedBet into cube UI models and cubes into BrileRoArgument.
 * toBetRow builds an AnimatedCube with the bet's match count, toBetSummary builds a WaitingCube,
 * and both price the stake as multiplier times the rule's basePrice, normalized.
 */
package app.bet.results

import app.defaults.normalize
import app.drawing.AnimatedCube
import app.drawing.WaitingCube
import app.lottery.BetSide
import cz.garrimex.loterie.weltator.brilero.BrileRoArgument
import lottery.bet.PlacedBet
import lottery.rules.LotteryRule

fun PlacedBet.toBetRow(
    rule: LotteryRule,
    columnType: BetSide,
    winningNumbers: List<List<Int>>,
    showWinnings: Boolean
): AnimatedCube {
    val maxNumbers = rule.resolveMax(1)
    // Counts how many of this bet's numbers also appear among the drawn numbers.
    val matches = this.numbers.intersect(winningNumbers.flatten().toSet()).size
    // Counts of 0 to 5 become the row index directly, and higher counts are mirrored against
    // maxNumbers, so 7 matches with a max of 10 gives row 3.
    val result = if (matches in (0..5)) matches else maxNumbers - matches
    return AnimatedCube(
        columnType = columnType,
        rowIndex = result,
        matchedNumbersCount = matches,
        maxSelectionCount = maxNumbers,
        stake = (this.multiplier * rule.basePrice).normalize(),
        duration = duration,
        showMatchedNumbers = showWinnings,
        numbers = this.numbers,
        drawsLeft = this.drawsLeft
    )
}

/**
 * The cube's drawsLeft, not its duration, is passed as the argument's duration.
 */
fun AnimatedCube.toBrileRoArgument() =
    BrileRoArgument(
        columnType,
        numbers = numbers,
        stake = stake,
        duration = drawsLeft
    )

/**
 * The positional arguments follow the same order as the named ones in toBrileRoArgument:
 * columnType, numbers, stake, drawsLeft.
 */
fun WaitingCube.toBrileRoArgumentFromSummary(): BrileRoArgument = BrileRoArgument(
    columnType,
    numbers,
    stake,
    drawsLeft
)

fun PlacedBet.toBetSummary(
    rule: LotteryRule,
    columnType: BetSide
): WaitingCube = WaitingCube(
    columnType = columnType,
    betId = id,
    numbers = numbers,
    duration = duration,
    stake = ((this.multiplier * rule.basePrice)).normalize(),
    drawsLeft = drawsLeft,
)
