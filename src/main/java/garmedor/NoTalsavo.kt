package garmedor

import app.board.items.ListItem

object NoTalsavo : ListItem {

    override val viewType = 0

    /**
     * A singleton, so any NoTalsavo is the same item with the same content.
     */
    override fun isSameItem(other: ListItem) = other is NoTalsavo

    override fun isContentSame(other: ListItem) = isSameItem(other)

}
