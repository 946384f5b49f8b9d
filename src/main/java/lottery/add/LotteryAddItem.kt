/*
 * Data holder for one LotteryTag; equality and hashing follow that tag.
 */
package lottery.add

import cz.garrimex.loterie.lottery.LotteryTag

data class LotteryAddItem(
    val lotteryTag: LotteryTag,
)
