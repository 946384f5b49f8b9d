package ticket.items

import app.board.items.ListItem

/** A row of the syndicate ticket list is a list row like any other. */
typealias ItemModel = ListItem
