package app.ticket

import app.board.items.ListItem

/**
 * A row of the ticket detail: `TicketItemComposer.compose` gives these rows, a null where a field
 * keeps its place without a row (joined into the row interface like the other row types).
 */
typealias TicketDetailItem = ListItem?
