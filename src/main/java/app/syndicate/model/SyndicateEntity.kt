/*
 * Groups a syndicate's ticket, boards, optional addon and metadata into one value with data-class
 * equality.
 */
package app.syndicate.model

import app.ticket2.AddonEntity
import app.ticket2.BoardEntity
import app.ticket2.TicketEntity

data class SyndicateEntity(
    val ticket: TicketEntity,

    val boards: List<BoardEntity>,

    val addonEntity: AddonEntity?,

    val metadata: SyndicateMetadataEntity
)
