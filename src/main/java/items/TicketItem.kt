package items

/** A row of a ticket's content as the scanned-ticket screens list it: what it is and its value. */
data class TicketItem(val label: String, val value: String)
