/*
 * Wraps a SyndicateItem as a Ranked row, forwarding SyndicateItem members to the wrapped data and
 * copying a few of its values into fields when the wrapper is built. Kind matching goes by title,
 * while contentEquals and equals compare only the wrapped syndicateData.
 */
package app.model.compare

import app.money.SyndicateItem
import app.money.SyndicateSizeData
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDateTime

class MarketplaceSyndicateItem(val syndicateData: SyndicateItem) : SyndicateItem by syndicateData, Ranked {
    override val viewType: Int
        get() = 2
    /**
     * These vals read syndicateData once at construction, so if the source later returns other
     * values they keep the first read, unlike the delegated members.
     */
    val title: String = syndicateData.wagerId
    val lottery: LotteryTag = syndicateData.lotteryTag
    val status: SyndicateSizeData = syndicateData.syndicateSizeData
    val count: Int = syndicateData.numberOfSharesLeft
    val date: LocalDateTime = syndicateData.deadlineDate
    val subtitle: String? = syndicateData.nameHtml
    /**
     * A getter rather than a stored value; it returns tag, which holds backgroundUrl.
     */
    val description: String?
        get() = tag

    /**
     * Overrides the delegated partsPerWager with a value stored at construction.
     */
    override val partsPerWager: Int = syndicateData.partsPerWager
    private val tag: String? = syndicateData.backgroundUrl

    override fun contentEquals(other: Ranked): Boolean = other == this

    /**
     * Rows match by title from wagerId, so new data for one wager stays the same kind.
     */
    override fun isSameKind(other: Ranked): Boolean = other is MarketplaceSyndicateItem && other.title == title

    /**
     * Equality and hashCode use only syndicateData, so wrappers of equal data are equal whatever
     * their copied fields hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketplaceSyndicateItem) return false

        if (syndicateData != other.syndicateData) return false

        return true
    }

    override fun hashCode(): Int {
        return syndicateData.hashCode()
    }

    override fun toString(): String {
        return "MarketplaceSyndicateItem(syndicateData=$syndicateData)"
    }


}
