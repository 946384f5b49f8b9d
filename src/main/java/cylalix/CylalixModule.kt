/*
 * Wires the cylalix feature by hand: plain factory functions build the board interactor, two Room
 * databases with their DAOs, a flow reducer and the ticket repository. Both databases are
 * in-memory, so their data lasts only while the process runs. Each DAO provider takes a built
 * database, so databases must be created before their DAOs are requested.
 */
package cylalix

import android.content.Context
import androidx.room.Room
import app.bet2.TicketBuilder
import app.ticket.board.BoardConverterFactory
import app.config2.BoardHelpPreferences
import cz.garrimex.loterie.cylalix.flow.db.CylalixFlowDb
import cz.garrimex.loterie.ticketdb.TicketsDb
import app.holder.BoardStateInteractor
import app.ticket.mapper.BoardsConverter
import app.ticket.mapper.TicketAggregateConverter
import app.math.WinningsCalculator
import app.rules.RulesRepository
import app.statistics.StatisticsRepository
import app.syndicate.flow.SyndicateFlowReducer
import app.syndicate.flow.CylalixFlowReducer
import app.data.source.SettlementPipeline
import app.data.source.TicketRepository

object CylalixModule {

    /**
     * Arguments are passed by position in the same order as the parameters, so a reordered
     * BoardStateInteractor constructor needs this call reordered too.
     */
    fun provideSyndicateInteractor(
        rulesRepository: RulesRepository,
        ticketsRepository: TicketRepository,
        boardConverterFactory: BoardConverterFactory,
        priceCalculator: WinningsCalculator,
        helpPreferences: BoardHelpPreferences,
        betGenerator: TicketBuilder,
        statisticsRepository: StatisticsRepository,
    ) = BoardStateInteractor(
        rulesRepository,
        ticketsRepository,
        boardConverterFactory,
        priceCalculator,
        helpPreferences,
        betGenerator,
        statisticsRepository,
    )

    /**
     * Each call builds a separate in-memory database, so callers should keep one instance; two
     * instances do not share data.
     */
    fun provideCylalixDb(applicationContext: Context) =
        Room.inMemoryDatabaseBuilder(applicationContext, CylalixFlowDb::class.java).build()

    /**
     * The declared return type SyndicateFlowReducer keeps the concrete CylalixFlowReducer out of
     * callers' view.
     */
    fun provideSyndicateConverter(): SyndicateFlowReducer = CylalixFlowReducer()

    fun provideTicketsDb(applicationContext: Context) =
        Room.inMemoryDatabaseBuilder(applicationContext, TicketsDb::class.java).build()

    /**
     * The DAO belongs to the database passed in and sees only that instance's data.
     */
    fun provideCylalixDao(database: CylalixFlowDb) = database.getFlowDao()

    fun provideTicketsDao(database: TicketsDb) = database.ticketDao()

    fun provideTicketsRepository(
        ticketEntitiesDao: SettlementPipeline,
        ticketConverter: TicketAggregateConverter,
        boardsConverter: BoardsConverter
    ): TicketRepository {
        return TicketRepository(
            ticketEntitiesDao,
            ticketConverter,
            boardsConverter
        )
    }
}
