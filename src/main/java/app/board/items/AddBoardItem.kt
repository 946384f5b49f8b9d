/*
 * A list row of view type 9 holding a board index; any two such rows match as one item, and their
 * content differs only when the index does.
 */
package app.board.items

data class AddBoardItem(val newBoardIndex: Int) : ListItem {

    override val viewType = 9

    override fun isSameItem(other: ListItem): Boolean {
        return other is AddBoardItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return this == other
    }

}
