/*
 * Holds the FlowPayload for a board-type picker and derives the selectable items from it.
 * Everything starts with setPayload: boardItems is a mapped LiveData, so it yields a list only
 * after a payload arrives and recomputes whenever the payload changes. Selecting an item builds a
 * TicketFlow from the current payload's lottery tag and the item's board type, and posts it as a
 * selection event. refresh only posts a Unit event.
 */
package calvoto.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.board.R6Board
import boardtype.BoardTypeItem
import cz.garrimex.loterie.lotteries.calvoto.model.FlowPayload
import cz.garrimex.loterie.lottery.R6Game
import app.common.event.Event
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import app.di.lottery.TicketFlowFactory

class CalvoToViewModel : ViewModel() {

    private val payload = MutableLiveData<FlowPayload>()
    private val boardItems: LiveData<List<BoardTypeItem>> = payload.map { payload ->
        buildBoardItems(payload)
    }
    private val selectionEvent = MutableLiveData<Event<TicketFlow>>()
    private val refreshEvent = MutableLiveData<Event<Unit>>()


    val getBoardItems: LiveData<List<BoardTypeItem>>
        get() = boardItems


    val getSelectionEvent: MutableLiveData<Event<TicketFlow>>
        get() = selectionEvent


    val getRefreshEvent: MutableLiveData<Event<Unit>>
        get() = refreshEvent


    fun refresh() {
        refreshEvent.value = Event(Unit)
    }

    fun selectItem(item: BoardTypeItem) {
        // Does nothing until setPayload has been called, because there is no lottery tag to build
        // the flow from.
        payload.value?.let { payload ->
            selectionEvent.value = Event(
                TicketFlowFactory.create(payload.lotteryTag, item.boardType)
            )
        }
    }

    fun setPayload(payload: FlowPayload) {
        this.payload.value = payload
    }

    private fun buildBoardItems(payload: FlowPayload): List<BoardTypeItem> {
        val boardTypes = payload.boardTypes
        // If any board type is an R6Board, the payload's list is replaced by one item per R6Game
        // entry, each wrapping a single-game R6Board. For example, boards [R6Board, X] with three
        // R6Game entries give three items, and X is dropped.
        return if (boardTypes.filterIsInstance<R6Board>().isNotEmpty()) {
            R6Game.entries.map {
                BoardTypeItem(
                    boardType = R6Board(listOf(it)),
                    lotteryTag = payload.lotteryTag
                )
            }
        } else {
            boardTypes.map {
                BoardTypeItem(
                    boardType = it,
                    lotteryTag = payload.lotteryTag
                )
            }
        }
    }
}
