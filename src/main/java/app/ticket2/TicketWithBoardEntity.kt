/*
 * Groups a ticket with a list of boards and an optional add-on.
 */
package app.ticket2

data class TicketWithBoardEntity(
    val ticket: TicketEntity,
    val boards: List<BoardEntity>,
    val addonEntity: AddonEntity?
)
