/*
 * Holds the values reported when a syndicate action is tracked, with equality, hashing and text
 * form written out by hand over all seven fields.
 */
package syndicate.tracking2

import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.SyndicateType

class SyndicateTrackingData(
    val ticketType: SyndicateType,
    val size: SyndicateSize,
    val userShares: Int,
    val trackingIntent: SyndicateAction,
    val syndicatePlayerIds: String,

    val ticket: Ticket?,

    val syndicateId: String?,
) {
    /**
     * Two instances are equal only when all seven fields match; ticket and syndicateId compare
     * with ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyndicateTrackingData) return false

        if (ticketType != other.ticketType) return false
        if (size != other.size) return false
        if (userShares != other.userShares) return false
        if (trackingIntent != other.trackingIntent) return false
        if (syndicatePlayerIds != other.syndicatePlayerIds) return false
        if (ticket != other.ticket) return false
        if (syndicateId != other.syndicateId) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with a multiplier of 31, so equal instances
     * give equal hashes; a field added to one method must be added to the other.
     */
    override fun hashCode(): Int {
        var result = ticketType.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + userShares
        result = 31 * result + trackingIntent.hashCode()
        result = 31 * result + syndicatePlayerIds.hashCode()
        // A null ticket or syndicateId contributes 0, matching equals treating two nulls as equal.
        result = 31 * result + (ticket?.hashCode() ?: 0)
        result = 31 * result + (syndicateId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SyndicateTrackingData(ticketType=$ticketType, size=$size, userShares=$userShares, trackingIntent=$trackingIntent, syndicatePlayerIds=$syndicatePlayerIds, ticket=$ticket, syndicateId=$syndicateId)"
    }
}
