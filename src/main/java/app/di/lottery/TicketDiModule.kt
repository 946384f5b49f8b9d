/*
 * Factory functions that wire ticket-related collaborators by hand: each provide method builds a
 * new object from the dependencies passed in and keeps no state. Data runs from the Room database
 * through its DAO into TicketRepository, which several other providers take as input. Callers
 * therefore build them in that order: provideTicketsDb, provideTicketEntitiesDao,
 * provideTicketsRepository, then the rest.
 */
package app.di.lottery

import android.content.Context
import androidx.room.Room
import app.bet2.TicketBuilder as BetTicketBuilder
import app.config2.BoardHelpPreferences
import app.config3.RemoteConfigRepository
import app.data.source.SettlementPipeline
import app.data.source.TicketRepository
import app.data.source2.DrawOptionsRepository
import app.draw.options.DrawSelectionFactory
import app.drawinfo3.DrawInfoRepository
import app.holder.BoardStateInteractor
import app.lottery.ui.TicketSubmitter
import app.math.WinningsCalculator
import app.rules.RulesRepository
import app.statistics.StatisticsRepository
import app.ticket.board.BoardConverterFactory
import app.ticket.mapper.BoardsConverter
import app.ticket.mapper.TicketAggregateConverter
import app.ticket.model2.LotteryTagResolver
import app.ticket.purchase.AddonTicketProcessor
import app.ticketui.MultiplierUseCase
import cz.garrimex.loterie.ticketdb.TicketsDb
import mapping.DrawOptionsInteractor
import ticket.board.TicketBuilder

/**
 * Provides ticket related services, reducers and repositories.
 */
object TicketDiModule {
    @JvmField
    val instance = this

    fun provideTicketService(ticketsRepository: TicketRepository, ticketGenerator: TicketBuilder) =
        AddonTicketProcessor(
            ticketsRepository = ticketsRepository,
            ticketGenerator = ticketGenerator
        )

    /**
     * statisticsRepository is passed by name while the other six go by position, so their order
     * must match the BoardStateInteractor constructor.
     */
    fun provideTicketFlowStore(
        rulesRepository: RulesRepository,
        ticketsRepository: TicketRepository,
        boardConverterFactory: BoardConverterFactory,
        priceCalculator: WinningsCalculator,
        helpPreferences: BoardHelpPreferences,
        betGenerator: BetTicketBuilder,
        statisticsRepository: StatisticsRepository
    ) = BoardStateInteractor(
        rulesRepository,
        ticketsRepository,
        boardConverterFactory,
        priceCalculator,
        helpPreferences,
        betGenerator,
        statisticsRepository = statisticsRepository
    )

    /**
     * The Room database is in memory, so its data lasts only as long as the process. Each call
     * builds a separate empty database, so repositories built from two calls do not see the same
     * tickets.
     */
    fun provideTicketsDb(applicationContext: Context): TicketsDb {
        return Room.inMemoryDatabaseBuilder(
            applicationContext,
            TicketsDb::class.java
        ).build()
    }

    /**
     * All eight arguments go by position, so their order must match the DrawSetupCoordinator
     * constructor.
     */
    fun provideDrawViewModel(
        rulesRepository: RulesRepository,
        drawDetailsComposerFactory: DrawSelectionFactory,
        drawOptionsRepository: DrawOptionsRepository,
        drawOptionsAction: DrawOptionsInteractor,
        ticketsRepository: TicketRepository,
        selectedDrawConverter: app.ticket.draw.TicketDrawResolver,
        drawInfoRepository: DrawInfoRepository,
        remoteConfig: RemoteConfigRepository
    ) =
        app.ticket.draw.DrawSetupCoordinator(
            rulesRepository,
            drawDetailsComposerFactory,
            drawOptionsRepository,
            drawOptionsAction,
            ticketsRepository,
            selectedDrawConverter,
            drawInfoRepository,
            remoteConfig
        )

    /**
     * Returns a new reducer on each call; the reducer holds no fields, so any instance behaves the
     * same.
     */
    fun provideFenroTraReducer() = OnlineTicketFlowReducer()

    fun provideRulesValidator(
        ticketsRepository: TicketRepository,
        rulesRepository: RulesRepository
    ) = MultiplierUseCase(ticketsRepository, rulesRepository)


    fun provideTicketsUseCase(ticketsRepository: TicketRepository, ticketsCreator: LotteryTagResolver) =
        TicketSubmitter(ticketsRepository = ticketsRepository, ticketCreator = ticketsCreator)

    /**
     * Binds the LotteryTagResolver interface to TicketsCreatorImpl, which provideTicketsUseCase
     * takes as its ticketsCreator.
     */
    fun provideTicketsCreator(ticketGenerator: TicketBuilder): LotteryTagResolver =
        TicketsCreatorImpl(ticketGenerator)

    /**
     * The DAO returned by the database is typed here as SettlementPipeline, which
     * provideTicketsRepository takes as its first argument.
     */
    fun provideTicketEntitiesDao(database: TicketsDb): SettlementPipeline = database.ticketDao()

    fun provideTicketsRepository(
        ticketEntitiesDao: SettlementPipeline,
        ticketConverter: TicketAggregateConverter,
        boardsConverter: BoardsConverter
    ) = TicketRepository(ticketEntitiesDao, ticketConverter, boardsConverter)
}
