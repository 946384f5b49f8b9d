package mappers

import cz.garrimex.loterie.core.ui.ToolbarItemsColor
import cz.garrimex.loterie.lottery.LotteryTag
import dates.FilterDefaults

fun LotteryTag.toToolbarColor(): ToolbarItemsColor {
    // Tags listed in the filter defaults get blue items; all others get white. The filter's lottery
    // list is FilterDefaults.supportedLotteryTags (the code names it lotteryTags()).
    return if (this in FilterDefaults.supportedLotteryTags()) {
        ToolbarItemsColor.BLUE
    } else {
        ToolbarItemsColor.WHITE
    }
}
