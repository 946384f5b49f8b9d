/*
 * Extends LotteryTag with numberCount (19 for the four listed tags, 18 otherwise) and isSportka
 * (true only for SPORTKA).
 */
package app.lottery.push

import cz.garrimex.loterie.lottery.LotteryTag

val LotteryTag.numberCount
  get() = when(this) {
    LotteryTag.STASTNYCH_10,
    LotteryTag.KASICKA,
    LotteryTag.MINI_RENTA,
    LotteryTag.STASTNE_DATUM,
    -> 19
    else -> 18
  }
val LotteryTag.isSportka
  get() = when(this) {
    LotteryTag.SPORTKA -> true
    else -> false
  }
