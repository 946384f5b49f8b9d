/*
 * Pairs a board type with a lottery tag; a CombiBoard item spans two rows and any other board
 * spans one.
 */
package boardtype

import app.board.CombiBoard
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.board.BoardType

data class BoardTypeItem(val boardType: BoardType, val lotteryTag: LotteryTag) {
	val rowCount: Int
		get() = if (boardType == CombiBoard) 2 else 1

	companion object
}
