/*
 * Pairs a lottery's tag with its jackpot and two text lines, either of which may be null.
 */
package app.lottery.metadata

import app.draw.Jackpot
import cz.garrimex.loterie.lottery.LotteryTag

data class RemoteLotteryMetadata (
    val lotteryTag: LotteryTag,
    val jackpot: Jackpot,
    val firstLineText: String?,
    val secondLineText: String?,
)
