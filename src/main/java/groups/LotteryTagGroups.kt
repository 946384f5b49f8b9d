package groups

import cz.garrimex.loterie.lottery.LotteryTag

object LotteryTagGroups {
    /**
     * The lotteries whose colour is light, so their texts take the neutral (dark) colour
     * (LotteryTag.tagColor). The code does not list them: here the one light placeholder colour,
     * Eurojackpot's yellow, and the tags that share its colours.
     */
    val neutralColorTags: Set<LotteryTag> = setOf(LotteryTag.EUROJACKPOT, LotteryTag.EXTRA6)
}
