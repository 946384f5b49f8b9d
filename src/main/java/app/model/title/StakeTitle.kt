/*
 * Board item tied to one lottery through its lottery tag.
 */
package app.model.title

import cz.garrimex.loterie.lottery.LotteryTag

data class StakeTitle(
    val lotteryTag: LotteryTag,
) : BoardItemDefaults()
