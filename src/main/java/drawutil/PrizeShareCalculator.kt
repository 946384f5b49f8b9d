/*
 * Derives a rule's share from its maxDuration, scaled by winners for some lotteries.
 */
package drawutil

import cz.garrimex.loterie.lottery.LotteryTag
import lottery.rules.LotteryRule

fun LotteryRule.calculateShare(lotteryTag: LotteryTag, winnersCount: Int): Int {
    if (lotteryTag in listOf(LotteryTag.SPORTKA, LotteryTag.EUROJACKPOT, LotteryTag.STASTNYCH_10, LotteryTag.EXTRA_RENTA) && winnersCount > 0) {
        // Null or empty drawNames counts as one draw; e.g. maxDuration 10, 3 winners, 2 draws
        // gives 15, truncated by integer division.
        val drawCount = this.drawNames?.size?.takeIf { it > 0 } ?: 1
        return (maxDuration * winnersCount) / drawCount
    }

    return this.maxDuration
}

fun LotteryRule.hasWinners(): Boolean = drawNames?.isNotEmpty() ?: false
