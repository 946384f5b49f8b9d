/*
 * Builds the board section as a header, then one row per board and an add-on row. The board and
 * add-on rows are left out when hideBoards is set.
 */
package items2

import app.bets.model.AddonLottery
import app.board.Board
import app.items.AddonLotteryItem
import app.items.BoardsHeaderItem
import app.board.items.ListItem
import app.items.NormalBoardItem

class BoardItems(private val boards: List<Board>, private val hideBoards: Boolean, private val addonLottery: AddonLottery) : ItemSource {
    private val viewType: Int = 9

    override val items: List<ListItem> get() {
        val header = BoardsHeaderItem(hideBoards)
        val boardItems: List<ListItem> = if (hideBoards) {
            emptyList()
        } else {
            // Board indices follow list order. Three boards give rows 0, 1 and 2, so with the
            // header and add-on the list has five items, or only the header when hidden.
            boards.mapIndexed { index, board -> NormalBoardItem(index, board) }
        }
        val addonItem: ListItem? = if (!hideBoards) {
            AddonLotteryItem(addonLottery)
        } else {
            null
        }

        return listOf(header) + boardItems + listOfNotNull(addonItem)
    }

    override val count = viewType
}
