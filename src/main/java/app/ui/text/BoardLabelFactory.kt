/*
 * Picks a TextResolver for a board item by its lottery tag; the label text itself is only produced
 * later, when describe is given a Context.
 */
package app.ui.text

import app.board.items.BoardItem
import cz.garrimex.loterie.lottery.LotteryTag

/**
 * Creates the [TextResolver] that labels a board item.
 */
class BoardLabelFactory() {

    fun createLabel(boardItem: BoardItem): TextResolver {
        return when (boardItem.lotteryTag) {
            LotteryTag.POWER_SPIN -> BraraRexLabel(boardItem.index)
            // Kasicka items are labelled by board type alone, without an index.
            LotteryTag.KASICKA -> BoardTypeLabel(boardItem.board.boardType)
            else -> GenericBoardLabel(
                boardItem.board.boardType,
                boardItem.index,
                boardItem.numberOfCombinations
            )
        }
    }
}
