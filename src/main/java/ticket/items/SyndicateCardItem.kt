/*
 * Adapts a SyndicateItem into a list item of view type 2. It hands the SyndicateItem interface to
 * the wrapped data and re-exposes several of its values under card-oriented property names. Every
 * card property reads the wrapped data on each access, so nothing is cached here.
 */
package ticket.items

import app.money.SyndicateItem
import app.money.SyndicateSizeData
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDateTime

class SyndicateCardItem(
    private val syndicateData: SyndicateItem
) : SyndicateItem by syndicateData, ItemModel {
    override val viewType: Int
        get() = 2
    val title: String
        get() = syndicateData.wagerId
    override val lotteryTag: LotteryTag
        get() = syndicateData.lotteryTag
    val state: SyndicateSizeData
        get() = syndicateData.syndicateSizeData
    val count: Int
        get() = syndicateData.numberOfSharesLeft
    val drawTime: LocalDateTime
        get() = syndicateData.deadlineDate
    val subtitle: String
        get() = syndicateData.nameHtml
    val maxCount: Int
        get() = syndicateData.partsPerWager
    val note: String
        get() = syndicateData.backgroundUrl

    override fun isSameItem(other: ItemModel): Boolean {
        // Cards count as the same item when their wagerId-based titles match, so changed shares or
        // dates show up as a content change rather than as a new item.
        return other is SyndicateCardItem && other.title == title
    }

    override fun isContentSame(other: ItemModel): Boolean {
        return other == this
    }

    /**
     * Equality and hash rest only on syndicateData, so wrappers of equal data compare equal and
     * isContentSame follows.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyndicateCardItem) return false
        if (syndicateData != other.syndicateData) return false
        return true
    }

    override fun hashCode(): Int {
        return syndicateData.hashCode()
    }

    override fun toString(): String {
        return "SyndicateCardItem(syndicateData=$syndicateData)"
    }
}
