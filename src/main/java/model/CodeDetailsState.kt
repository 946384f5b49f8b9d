package model

import items.TicketItem

/** The terminal code screen's details: the bet's rows under the code. */
data class CodeDetailsState(val items: List<TicketItem>)
