/*
 * Rankable wrapper around a syndicate size with score 0; equality and hashing use only size.
 */
package app.comparison

import cz.garrimex.loterie.ticket.syndicate.SyndicateSize

class SizeTitleItem(
    val size: SyndicateSize
) : Rankable {
    /**
     * Mutable but never reassigned in this class, so getScore returns 0.
     */
    private var itemType: Int = 0

    override fun getScore(): Int = itemType

    override fun isBetterThan(other: Rankable): Boolean {
        return other == this
    }

    /**
     * True for any SizeTitleItem, including an equal one, which isBetterThan also accepts.
     */
    override fun isWorseThan(other: Rankable): Boolean {
        return other is SizeTitleItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizeTitleItem) return false

        return size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "SizeTitleItem(size=$size)"
    }

}
