/*
 * List item for an addon lottery, with a flag named generateVisible and view type 3.
 */
package app.ticket.items

import app.bets.model.AddonLottery

data class AddonLotteryItem(
    val addonLottery: AddonLottery,
    val generateVisible: Boolean
): DetailItem {
    override fun isItemSame(other: DetailItem): Boolean {
        // Rows match by lotteryTag alone, so a changed generateVisible is seen as changed content.
        return other is AddonLotteryItem && addonLottery.lotteryTag == other.addonLottery.lotteryTag
    }
    override fun isContentSame(other: DetailItem): Boolean = this == other

    override val viewType: Int
        get() = 3
}
