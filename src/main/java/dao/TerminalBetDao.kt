package dao

import app.ticket2.TicketWithBoardEntity
import kotlinx.coroutines.flow.Flow

/** The retail-terminal bets of TerminalBetDb (tickets prepared in the app for a retail terminal, with their metadata). */
abstract class TerminalBetDao {
    /** Every stored terminal bet with its boards and add-on; a new list on each change. */
    abstract fun terminalBets(): Flow<List<TicketWithBoardEntity>>

    /** Stores the bet under a new id (an id of 0), or in place of the stored bet of its id. */
    abstract suspend fun saveTerminalBet(bet: TicketWithBoardEntity)
}
