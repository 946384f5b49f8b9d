/*
 * Builds an ArrayLabel for a step item by looking up the titles and subtitles array resources for
 * the item's lottery tag, and uses the item's index into both. The two private extension
 * properties hold parallel tag-to-array tables. A tag missing from them fails with
 * IllegalStateException.
 */
package lottery.labels

import app.lottery.ui3.AttrIds
import cz.garrimex.loterie.lottery.LotteryTag
import items.StepItem

object TicketLabelFactory {
    /**
     * Argument order matters: ArrayLabel takes the subtitle array before the title array, so
     * secondaryResId goes second and primaryResId third.
     */
    fun createLabel(item: StepItem): Label =
        ArrayLabel(
            item.index,
            item.lotteryTag.secondaryResId,
            item.lotteryTag.primaryResId
        )

    /**
     * Titles array for each supported tag; error() throws IllegalStateException for any other tag,
     * so createLabel fails at once instead of returning a label that cannot resolve.
     */
    private val LotteryTag.primaryResId
        get() = when (this) {
            LotteryTag.SPORTKA -> AttrIds.sportkaTitles
            LotteryTag.EUROJACKPOT -> AttrIds.eurojackpotTitles
            LotteryTag.EUROMILIONY -> AttrIds.euromilionyTitles
            LotteryTag.KASICKA -> AttrIds.kasickaTitles
            LotteryTag.LANNORIA -> AttrIds.lannoriaTitles
            LotteryTag.KENO -> AttrIds.kenoTitles
            LotteryTag.STASTNYCH_10 -> AttrIds.stastnych10Titles
            LotteryTag.RYCHLA_6 -> AttrIds.rychla6Titles
            LotteryTag.STASTNE_DATUM -> AttrIds.stastneDatumTitles
            LotteryTag.EXTRA_RENTA -> AttrIds.torlaLinTitles
            LotteryTag.MINI_RENTA -> AttrIds.miniRentaTitles
            else -> error("Unsupported lottery $this")
        }

    private val LotteryTag.secondaryResId
        get() = when (this) {
            LotteryTag.SPORTKA -> AttrIds.sportkaSubtitles
            LotteryTag.EUROJACKPOT -> AttrIds.eurojackpotSubtitles
            LotteryTag.EUROMILIONY -> AttrIds.euromilionySubtitles
            LotteryTag.KASICKA -> AttrIds.kasickaSubtitles
            LotteryTag.LANNORIA -> AttrIds.lannoriaSubtitles
            LotteryTag.KENO -> AttrIds.kenoSubtitles
            LotteryTag.STASTNYCH_10 -> AttrIds.stastnych10Subtitles
            LotteryTag.RYCHLA_6 -> AttrIds.rychla6Subtitles
            LotteryTag.STASTNE_DATUM -> AttrIds.stastneDatumSubtitles
            LotteryTag.EXTRA_RENTA -> AttrIds.torlaLinSubtitles
            LotteryTag.MINI_RENTA -> AttrIds.miniRentaSubtitles
            else -> error("Unsupported lottery $this")
        }

}
