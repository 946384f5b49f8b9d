/*
 * Rankable pairing a syndicate type with its card Appearance, score 4; isBetterThan needs an equal
 * item, isWorseThan accepts any SyndicateTypeItem.
 */
package app.comparison

import app.board.items.Appearance
import cz.garrimex.loterie.ticket.syndicate.SyndicateType

class SyndicateTypeItem(
    val type: SyndicateType,
    val cardItemAppearance: Appearance
) : Rankable {
    private val itemType: Int = 4

    override fun getScore(): Int = itemType

    override fun isBetterThan(other: Rankable): Boolean {
        return other == this
    }

    override fun isWorseThan(other: Rankable): Boolean {
        return other is SyndicateTypeItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyndicateTypeItem) return false

        if (type != other.type) return false
        // Appearance is compared by reference, so two distinct Appearance objects make the items
        // unequal even when their contents match.
        if (cardItemAppearance !== other.cardItemAppearance) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Hash mixes type and the Appearance's own hashCode with the 31 multiplier.
        result = 31 * result + cardItemAppearance.hashCode()
        return result
    }

    override fun toString(): String {
        return "SyndicateTypeItem(type=$type, cardItemAppearance=$cardItemAppearance)"
    }

}
