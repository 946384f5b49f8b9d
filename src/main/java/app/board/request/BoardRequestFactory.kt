package app.board.request

import app.board.Board
import app.bet.category.AllOrNothingBoard
import app.bet.category.TorlaLinBoard
import app.bet.category.EurojackpotBoard
import app.bet.category.EuromilionyBoard
import app.bet.category.LannoriaBoard
import app.bet.category.KasickaBoard
import app.bet.category.KenoBoard
import app.bet.category.KingsBoard
import app.bet.category.LanvoNoBoard
import app.bet.category.MiniRentaBoard
import app.bet.category.BraraRexBoard
import app.bet.category.QuickBoard
import app.bet.category.R6Board
import app.bet.category.SportkaBoard
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.TicketRules

/**
 * Chooses the request mapping for each board class. Branches are tried top to bottom, so a board
 * matching several classes gets the first one. Only the TorlaLin mapping receives the ticket,
 * and the Sportka, Eurojackpot, Euromiliony, Kasicka, LanvoNo and MiniRenta mappings get no
 * rules.
 */
internal object BoardRequestFactory {

    // Returns null for board types without a request mapping.
    fun create(
        board: Board,
        rules: TicketRules,
        ticket: Ticket,
    ): BoardRequestSource? = when (board) {
        is SportkaBoard -> TypedBoardRequest(board)
        is EurojackpotBoard -> ColumnBoardRequestMapper(board)
        is EuromilionyBoard -> SplitBoardRequestMapper(board)
        is KingsBoard -> BonusBoardRequest(board, rules)
        is KenoBoard -> RulesBoardRequestMapper(board, rules)
        is LannoriaBoard -> ComboBoardRequestMapper(board, rules)
        is KasickaBoard -> DefaultBoardRequestMapper(board)
        is LanvoNoBoard -> PositionalBoardRequest(board)
        is TorlaLinBoard -> TicketBoardRequestMapper(board, rules, ticket)
        is MiniRentaBoard -> FixedBoardRequestMapper(board)
        is QuickBoard -> AmountBoardRequest(board, rules)
        is R6Board -> ComputedBoardRequest(board, rules)
        is AllOrNothingBoard -> ZeroAmountBoardRequest(board, rules)
        is BraraRexBoard -> PlainBoardRequest(board, rules)
        else -> null
    }
}
