/*
 * Turns the drawn bets in a BetDrawResults into numbered display items. It prices each bet from
 * the rule's base price and marks which of its numbers are among the winning numbers.
 */
package app.drawcheck

import app.lottery.JalveDorState
import app.lottery.NumberSelection
import cz.garrimex.loterie.weltator.model.BetDrawResults
import lottery.bet.PlacedBetWithWin
import lottery.rules.LotteryRule

class BetDrawResultMapper(
    private val properties: JalveDorState
) {

    private fun toResultItem(
        placedBetWithWin: PlacedBetWithWin,
        results: BetDrawResults,
        rule: LotteryRule,
        order: Int
    ) : BetDrawResultItem {

        // The price is the bet multiplier times the rule's base price, so a multiplier of 2 with a
        // base price of 20 gives 40.
        val price = placedBetWithWin.placedBet.multiplier.times(rule.basePrice)
        val winAmount = placedBetWithWin.betTotalWinAmount
        val duration = placedBetWithWin.placedBet.duration

        val numbers = placedBetWithWin.placedBet.numbers.map {
            NumberSelection(it, results.drawDetails.winningNumbers.contains(it))
        }

        // Betting again is offered only for bets that are no longer open, and only while fewer
        // than three bets are stored.
        val showRepeat = !placedBetWithWin.isOpen && properties.getBets().size < 3
        return BetDrawResultItem(
            order = order,
            price = price,
            winAmount = winAmount,
            duration = duration,
            numbers = numbers,
            showBetAgain = showRepeat,
            remainingDraws = placedBetWithWin.placedBet.drawsLeft
        )
    }

    fun mapResults(
        results: BetDrawResults,
        rule: LotteryRule,
    ) : List<BetDrawResultItem> {

        // Order is counted after the filter, so it runs 1, 2, 3 over drawn bets only, and undrawn
        // bets leave no gaps in the numbering.
        return results
            .placedBetWithWin
            .filter { it.isDrawn }
            .mapIndexed { index, placedBetWithWin ->

                toResultItem(
                    placedBetWithWin = placedBetWithWin,
                    results = results,
                    rule = rule,
                    order = index + 1
                )
            }
    }
}
