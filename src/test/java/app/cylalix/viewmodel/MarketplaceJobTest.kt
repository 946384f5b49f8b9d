package app.cylalix.viewmodel

import androidx.room.Room
import api.gateway.ApiGatewayConfiguration
import app.bridge.NetworkModule
import app.cylalix.mapping.SyndicateMapper
import app.cylalix.mapping.ThumbnailConverter
import app.di.factories.SyndicateApiModule
import app.math.WinningsCalculator
import app.model.compare.MarketplaceSyndicateItem
import app.model.compare.SyndicateCountItem
import app.pricing.SyndicatePricer
import app.resources3.SyndicateRepository
import app.rules.RulesModule
import app.rules.TestRulesServer
import app.syndicate.cache.SyndicateOfferCache
import app.wager.convert.WagerResponseMapper
import cz.garrimex.loterie.cylalix.model.SortBy
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.userdb.db.UserDatabase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import syndicate4.SyndicateTicketFactory
import ticket.board.TicketBuilder

/** The marketplace lists the public syndicates that the stand-in server offers, counted, and sorted by shares left. */
@RunWith(RobolectricTestRunner::class)
class MarketplaceJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private val rulesDb = RulesModule.provideRulesDb(context)
    private val userDb = Room.inMemoryDatabaseBuilder(context, UserDatabase::class.java).build()
    private val rules = TestRulesServer { TestRulesServer.rules(it) }.repository(context, rulesDb)
    private val server = StubServer.start(0)

    @After
    fun close() {
        server.stop()
        rulesDb.close()
        userDb.close()
    }

    /** The syndicate API as the app joins it; its answers are read with the betting API's Moshi (dates, game names). */
    private fun viewModel(): CylalixViewModel {
        val config = ApiGatewayConfiguration(server.url(), "", "key", "https://loterie.test/", emptyMap())
        val service = SyndicateApiModule.createCylalixService(SyndicateApiModule.buildRetrofit(config, OkHttpClient(),
            SyndicateApiModule.buildMoshi(NetworkModule.provideMoshi())))
        return CylalixViewModel(SyndicateRepository(service,
            SyndicateOfferCache(rules, SyndicatePricer(SyndicateTicketFactory(TicketBuilder(rules), rules), WinningsCalculator(rules))),
            SyndicateMapper(WagerResponseMapper(), rules, userDb.userDao(), ThumbnailConverter(context))))
    }

    private fun <T> awaitValue(read: () -> T?): T {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("no value")
    }

    @Test
    fun marketplaceListsTheServersPublicSyndicates() {
        server.addPublicSyndicate("SPORTKA", "S", "1234", "Sportka", "Friday players", 10, 4, 1_800_000_000_000)
        server.addPublicSyndicate("SPORTKA", "S", "1235", "Sportka", "Sunday players", 10, 8, 1_800_000_000_000)
        val viewModel = viewModel()

        val syndicates = awaitValue {
            viewModel.itemsLiveData.value?.filterIsInstance<MarketplaceSyndicateItem>()?.takeIf { it.size == 2 }
        }
        assertEquals(listOf("1234", "1235"), syndicates.map { it.title })
        assertEquals(LotteryTag.SPORTKA, syndicates.first().lottery)
        assertEquals(listOf(4, 8), syndicates.map { it.count })
        awaitValue { viewModel.itemsLiveData.value?.filterIsInstance<SyndicateCountItem>()?.singleOrNull()?.takeIf { it.count == 2 } }

        // Sorting by selection lists only the syndicates with at most half of their shares left.
        viewModel.setSortBy(SortBy.SELECTION)
        assertEquals(listOf("1234"), awaitValue {
            viewModel.itemsLiveData.value?.filterIsInstance<MarketplaceSyndicateItem>()?.map { it.title }?.takeIf { it.size == 1 }
        })
    }
}
