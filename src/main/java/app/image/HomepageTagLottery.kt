/*
 * Wraps one LotteryTag as an ItemAction value that compares equal by that tag.
 */
package app.image

import cz.garrimex.loterie.lottery.LotteryTag

data class HomepageTagLottery(val lotteryTag: LotteryTag) : ItemAction
