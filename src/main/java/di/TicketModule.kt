/*
 * Builds the ticket-related dependencies from the objects passed in: a Room database kept only in
 * memory, its ticket DAO, a repository and a coordinator that take their collaborators as
 * arguments, and a Retrofit client whose JSON converter uses a given Moshi instance. No function
 * here calls another, so the caller wires them together. For example, the Moshi returned by
 * provideMoshi must be the one passed to provideRetrofit for the added adapters to take effect.
 */
package di

import android.content.Context
import androidx.room.Room
import app.syndicate.model2.SubscriptionApi
import app.config3.RemoteConfigRepository
import cz.garrimex.loterie.bettingapi.moshiadapter.DrawPatternAdapter
import cz.garrimex.loterie.bettingapi.moshiadapter.GameNameAdapter
import cz.garrimex.loterie.subscriptions.services.LocalDateAdapter
import cz.garrimex.loterie.subscriptions.services.StatusTypeAdapter
import cz.garrimex.loterie.ticketdb.TicketsDb
import app.ticket.draw.DrawSetupCoordinator
import app.ticket.draw.TicketDrawResolver
import app.draw.options.DrawSelectionFactory
import app.drawinfo3.DrawInfoRepository
import app.data.source2.DrawOptionsRepository
import okhttp3.OkHttpClient
import api.gateway.ApiGatewayConfiguration
import wager.json.BoardRequestListAdapter
import app.ticket.mapper.BoardsConverter
import app.ticket.mapper.TicketAggregateConverter
import mapping.DrawOptionsInteractor
import app.rules.RulesRepository
import app.data.source.SettlementPipeline
import app.data.source.TicketRepository
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object TicketModule {

    fun provideTicketsDatabase(
        applicationContext: Context
    ): TicketsDb {
        // The in-memory builder keeps all tickets in RAM, so they are lost when the process ends,
        // and each call gives a separate, empty database.
        return Room.inMemoryDatabaseBuilder(
            applicationContext, TicketsDb::class.java
        ).build()
    }

    /**
     * Only forwards its eight arguments to the DrawSetupCoordinator constructor in the same order;
     * nothing is cached here.
     */
    fun provideDrawRepository(
        rulesRepository: RulesRepository,
        drawDetailsComposerFactory: DrawSelectionFactory,
        drawOptionsRepository: DrawOptionsRepository,
        drawOptionsAction: DrawOptionsInteractor,
        ticketsRepository: TicketRepository,
        selectedDrawConverter: TicketDrawResolver,
        drawInfoRepository: DrawInfoRepository,
        remoteConfig: RemoteConfigRepository
    ) = DrawSetupCoordinator(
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
     * Returns a new Moshi made from the given one plus the five listed adapters; Moshi instances
     * are immutable, so the argument itself is left unchanged.
     */
    fun provideMoshi(moshi: Moshi): Moshi = moshi.newBuilder()
        .add(BoardRequestListAdapter.FACTORY)
        .add(StatusTypeAdapter)
        .add(GameNameAdapter)
        .add(LocalDateAdapter)
        .add(DrawPatternAdapter)
        .build()

    /**
     * Retrofit rejects a base URL whose path doesn't end in a slash, so the gateway's URL for
     * "drawgames" must end in one or this build throws.
     */
    fun provideRetrofit(apiGatewayConfiguration: ApiGatewayConfiguration, okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildUrl("drawgames"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

    /**
     * Retrofit generates the SubscriptionApi implementation at run time from the interface's
     * annotations, using the given Retrofit's base URL and converter.
     */
    fun provideTicketsApi(retrofit: Retrofit): SubscriptionApi = retrofit.create(SubscriptionApi::class.java)

    fun provideTicketEntitiesDao(database: TicketsDb) = database.ticketDao()

    fun provideTicketsRepository(
        ticketEntitiesDao: SettlementPipeline,
        ticketConverter: TicketAggregateConverter,
        boardsConverter: BoardsConverter
    ): TicketRepository = TicketRepository(ticketEntitiesDao, ticketConverter, boardsConverter)
}
