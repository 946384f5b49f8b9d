/*
 * Immutable syndicate listing that holds a wager's lottery, size data, remaining shares, deadline,
 * HTML name, parts per wager and background URL, each overriding SyndicateItem.
 */
package app.money

import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDateTime

data class SyndicateData(
    override val wagerId: String,
    override val lotteryTag: LotteryTag,
    override val syndicateSizeData: SyndicateSizeData,
    override val numberOfSharesLeft: Int,
    override val deadlineDate: LocalDateTime,
    override val nameHtml: String,
    override val partsPerWager: Int,
    override val backgroundUrl: String
) : SyndicateItem
