package app.lottery

import app.lottery.util2.isUnsupported
import cz.garrimex.loterie.lottery.LotteryTag

object LotteryGroups {
    /** The tags without draws of their own: those that the draw info gives no previews for. */
    val noDrawTags: Set<LotteryTag> = LotteryTag.entries.filter { it.isUnsupported() }.toSet()
}
