/*
 * STASTNE_DATUM, EUROMILIONY and MINI_RENTA are the only tags reported as special; all others give
 * false.
 */
package drawutil

import cz.garrimex.loterie.lottery.LotteryTag

fun LotteryTag.isSpecialTag(): Boolean {
    return when (this) {
        LotteryTag.STASTNE_DATUM -> true
        LotteryTag.EUROMILIONY -> true
        LotteryTag.MINI_RENTA -> true
        else -> false
    }
}
