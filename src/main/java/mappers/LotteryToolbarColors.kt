package mappers

import cz.garrimex.loterie.core.ui.ToolbarItemsColor
import cz.garrimex.loterie.lottery.LotteryTag
import groups.LotteryTagGroups

fun LotteryTag.toToolbarColor(): ToolbarItemsColor {
    // Tags listed in the filter defaults get blue items; all others get white. The list (the code names
    // it lotteryTags()) is that of the light lotteries, whose texts LotteryTag.tagColor darkens too.
    return if (this in LotteryTagGroups.neutralColorTags) {
        ToolbarItemsColor.BLUE
    } else {
        ToolbarItemsColor.WHITE
    }
}
