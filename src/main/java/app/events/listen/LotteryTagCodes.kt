/*
 * Maps each listed LotteryTag to a fixed integer code; any tag without its own branch gets
 * Int.MAX_VALUE.
 */
package app.events.listen

import cz.garrimex.loterie.lottery.LotteryTag

fun LotteryTag.toCode(): Int {
    return when (this) {
        LotteryTag.SPORTKA -> 1
        LotteryTag.EUROJACKPOT -> 2
        LotteryTag.EXTRA_RENTA -> 3
        LotteryTag.STASTNYCH_10 -> 4
        LotteryTag.EUROMILIONY -> 5
        LotteryTag.KENO -> 6
        LotteryTag.KASICKA -> 7
        LotteryTag.STASTNE_DATUM -> 8
        LotteryTag.LANNORIA -> 9
        LotteryTag.RYCHLE_KACKY -> 10
        // The codes run 1 to 10, then 12 and 13, so no tag here yields 11.
        LotteryTag.RYCHLA_6 -> 12
        LotteryTag.MINI_RENTA -> 13
        else -> Int.MAX_VALUE
    }
}
