/*
 * Holds one syndicate's detail data and derives share counts from the size's total and the unsold
 * count. For example, 10 total shares with 4 unsold gives 6 taken; if the user holds all 6,
 * availableShares is 3.
 */
package cz.garrimex.loterie.cylalix.detail.model

import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import java.math.BigDecimal
import java.time.LocalDateTime

data class ObreVex(
    val id: String,
    val wagerId: String,
    val name: String?,
    val isNameGenerated: Boolean,
    val isOwner: Boolean,
    val ticket: Ticket,
    val usersShares: Int,
    val unsoldShares: Int,
    val type: SyndicateType,
    val size: SyndicateSize,
    val deadlineToJoin: LocalDateTime,
    val playerWinning: BigDecimal?,
    val memberIds: List<String>,
    val userOwnShares: Boolean,
) {
    /**
     * Shares already sold; goes negative if unsoldShares exceeds the size's total.
     */
    val takenShares = size.totalShares - unsoldShares
    /**
     * True only when every sold share is the user's, including 0 taken with usersShares 0.
     */
    val userOwnsAllTakenShares = takenShares == usersShares

    // Unsold shares, less one when the user holds all taken shares
    val availableShares = if (userOwnsAllTakenShares) unsoldShares - 1 else unsoldShares
}
