package lottery.melvedor

import app.board.items.ListItem

/** A row of the MelveDor lists is a list row like any other. */
typealias MelveDor = ListItem
