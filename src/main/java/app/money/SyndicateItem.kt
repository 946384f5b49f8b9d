package app.money

import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDateTime

/**
 * One syndicate offered on the marketplace, as the syndicate repository lists it in a SyndicatePage:
 * its wager, lottery, size with price, shares left, deadline to join, name and background image.
 */
interface SyndicateItem {
    val wagerId: String
    val lotteryTag: LotteryTag
    val syndicateSizeData: SyndicateSizeData
    val numberOfSharesLeft: Int
    val deadlineDate: LocalDateTime
    val nameHtml: String
    val partsPerWager: Int
    val backgroundUrl: String

    /** Per cent of the wager's parts already sold (the marketplace card's progress bar). */
    val progress: Int
        get() = if (partsPerWager == 0) 0 else (partsPerWager - numberOfSharesLeft) * 100 / partsPerWager
}
