package dates

import cz.garrimex.loterie.lottery.LotteryTag

/**
 * Settings of the player's ticket flow.
 */
object PlayerFlowConfig {
    /**
     * The lotteries whose draws are named by weekday, so a quick ticket's first draw date names its
     * draw (DrawOptionsBuilder keeps that draw enabled).
     */
    val disabledQuickTicketTags: Set<LotteryTag> = FilterDefaults.drawPatternTags()
}
