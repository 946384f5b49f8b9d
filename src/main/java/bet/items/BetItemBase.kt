package bet.items

import app.board.items.ListItem

/** A row of the bet list is a list row like any other. */
typealias BetItemBase = ListItem
