/*
 * Keeps a syndicate's ticket in step between the syndicate stored in CylalixRepository and the
 * TicketRepository. Each change reads the first stored syndicate, copies its ticket with new
 * boards, a swapped board or a new addon lottery, and writes it back through saveTicket. Boards
 * and addons come from SyndicateTicketFactory, sized by the syndicate's size. createFlow and
 * openEditFlow first call persistTickets, then insert a ticket and return a TicketFlow for the
 * create or edit step.
 */
package app.syndicate.ui

import app.bets.model.AddonLottery
import app.board.Board
import app.board.NormalBoard
import app.data.source.TicketRepository
import board2.BoardWithIndex
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticket.syndicate.Syndicate
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.FlowType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import syndicate4.SyndicateTicketFactory
import cylalix.CylalixRepository

class SyndicateFlowUseCase(
    private val flowRepository: CylalixRepository,
    private val generator: SyndicateTicketFactory,
    private val ticketsRepository: TicketRepository,
) {
    /**
     * Generates only when the ticket has no boards; otherwise the syndicate comes back unchanged
     * and nothing is saved.
     */
    private suspend fun generateBoards(syndicate: Syndicate): Syndicate {
        if (syndicate.ticket.boards.isNotEmpty()) return syndicate
        val syndicateSize = syndicate.size
        val syndicateTicket = generator.generateTicket(syndicateSize)
        val nextSyndicate = syndicate.copy(ticket = syndicateTicket)
        // Saves the generated boards and addon into the stored syndicate, which is read again
        // here, while the caller gets the in-memory copy.
        applyAddonLottery(
            boards = nextSyndicate.ticket.boards,
            addonLottery = nextSyndicate.ticket.addonLottery
        )
        return nextSyndicate
    }

    private suspend fun replaceBoard(boardWithIndex: BoardWithIndex, syndicate: Syndicate): BoardWithIndex {
        // Only the board at the matching index is swapped, so three boards with index 1 give [b0,
        // new, b2]; an index out of range changes no board, but the ticket is still saved.
        val boards = syndicate.ticket.boards.mapIndexed { index, board ->
            if (index == boardWithIndex.index) {
                boardWithIndex.board
            } else {
                board
            }
        }.toMutableList()
        val ticket = syndicate.ticket.copy(boards = boards)
        saveTicket(ticket)
        return boardWithIndex
    }

    /**
     * Keeps every other field of the stored syndicate; does nothing when no syndicate is stored.
     */
    private suspend fun saveTicket(ticket: Ticket) {
        flowRepository.firstSyndicate()?.let { syndicate ->
            flowRepository.saveSyndicate(syndicate.copy(ticket = ticket))
        }
    }

    suspend fun createFlow(): TicketFlow {
        // requireNotNull throws IllegalArgumentException when no syndicate is stored.
        val syndicate = requireNotNull(flowRepository.firstSyndicate())
        persistTickets()
        // Create the next ticket, but with *no* boards
        ticketsRepository.insertTicket(syndicate.ticket.copy(boards = mutableListOf()))

        return TicketFlow(
            lotteryTag = syndicate.ticket.lotteryTag,
            boardType = syndicate.size.boardType,
            flowType = FlowType.SYNDICATE_CREATE
        )
    }

    suspend fun openEditFlow(index: Int): TicketFlow {
        val syndicate = requireNotNull(flowRepository.firstSyndicate())
        persistTickets()
        // Store the current ticket as is, boards included
        val storedTicket = ticketsRepository.insertTicket(syndicate.ticket)

        return TicketFlow(
            lotteryTag = storedTicket.lotteryTag,
            step = BoardStep(index = index),
            boardType = syndicate.size.boardType,
            flowType = FlowType.SYNDICATE_EDIT
        )
    }

    suspend fun finalizeSyndicate() {
        val syndicate = flowRepository.firstSyndicate() ?: return
        // The addon depends only on the syndicate size; the boards are saved unchanged.
        val addonLottery = generator.generateAddon(syndicate.size)
        saveTicket(syndicate.ticket.copy(addonLottery = addonLottery))
    }

    // With [addon] set, the new board also replaces the one at [index] in the stored syndicate
    suspend fun loadBoard(index: Int, addon: Boolean = true): BoardWithIndex {
        val syndicate = requireNotNull(flowRepository.firstSyndicate())
        val board = generator.generateBoard(syndicate.size)
        val boardWithIndex = BoardWithIndex(
            index = index,
            board = board
        )
        // With addon false nothing is saved; regenerateAllBoards relies on this so it can save all
        // boards in one write.
        return if (addon) {
            replaceBoard(boardWithIndex, syndicate)
        } else {
            boardWithIndex
        }
    }

    suspend fun regenerateAllBoards() {
        val syndicate = flowRepository.firstSyndicate() ?: return
        // One fresh board per existing index keeps the board count; a ticket with no boards is
        // saved with an empty list.
        val boards = syndicate.ticket.boards.indices.map {
            loadBoard(it, addon = false)
        }
        saveTicket(syndicate.ticket.copy(boards = boards.map { it.board }.toMutableList()))
    }

    suspend fun refreshSyndicateBoards(): Syndicate {
        val syndicate = requireNotNull(flowRepository.firstSyndicate())
        return generateBoards(syndicate)
    }

    suspend fun persistTickets() {
        ticketsRepository.storeTicket()
    }

    suspend fun applyAddonLottery(boards: List<Board>, addonLottery: AddonLottery?) {
        val syndicate = flowRepository.firstSyndicate()
        if (syndicate == null) return

        saveTicket(syndicate.ticket.copy(boards = boards.toMutableList(), addonLottery = addonLottery))
    }
}
