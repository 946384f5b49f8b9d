/*
 * Picks a screen title for a TicketFlow from string resources, checked in order: board type first,
 * then lottery, then the board step.
 */
package app.ticket.model2

import android.content.Context
import app.board.CombiBoard
import app.board.For3Board
import app.board.For4Board
import app.board.For5Board
import app.board.SystemBoard
import app.resources.StringIds
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow

internal fun TicketFlow.getFlowTitle(context: Context): String {
    // SystemBoard is matched by type and the other boards by equality. When nothing matches, for
    // example on a non-board step, the title is an empty string.
    return if (boardType is SystemBoard) {
        context.getString(StringIds.titleSystem)
    } else if (boardType == CombiBoard) {
        context.getString(StringIds.titleCombi)
    } else if (boardType == For3Board) {
        context.getString(StringIds.titleFor3)
    } else if (boardType == For4Board) {
        context.getString(StringIds.titleFor4)
    } else if (boardType == For5Board) {
        context.getString(StringIds.titleFor5)
    } else if (lotteryTag == LotteryTag.RYCHLA_6) {
        context.getString(StringIds.titleRychla6)
    } else if (step is BoardStep) {
        context.getString(StringIds.titleBoardNumber, step.index + 1)
    } else {
        ""
    }
}
