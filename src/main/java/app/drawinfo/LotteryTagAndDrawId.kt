/*
 * Pairs a lottery tag with a draw id as one value.
 */
package app.drawinfo

import cz.garrimex.loterie.lottery.LotteryTag

data class LotteryTagAndDrawId(val lotteryTag: LotteryTag, val drawId: Long)
