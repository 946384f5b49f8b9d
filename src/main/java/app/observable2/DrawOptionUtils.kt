/*
 * Converts a KASICKA duration above one into a count of draw groups.
 */
package app.observable2

import cz.garrimex.loterie.lottery.LotteryTag
import lottery.rules.LotteryRule

fun SelectedDrawOptions.calculateDuration(rule: LotteryRule): Int {
    if (lotteryTag == LotteryTag.KASICKA && duration > 1) {
        val drawCountAll = rule.drawNames?.size?.takeIf { it > 0 } ?: 1
        val drawCountActual = drawNames.size.takeUnless { it == 0 } ?: drawCountAll
        // With 4 rule draws and 2 selected, group size is 2, so a duration of 10 becomes 5.
        val dailyDrawGroupSize = drawCountAll / drawCountActual
        return duration / dailyDrawGroupSize
    }
    return duration
}
