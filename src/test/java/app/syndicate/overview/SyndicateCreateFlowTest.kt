package app.syndicate.overview

import androidx.lifecycle.SavedStateHandle
import api.gateway.ApiGatewayConfiguration
import app.di.factories.SyndicateApiModule
import app.math.WinningsCalculator
import app.rename.RenameSyndicateViewModel
import app.rename.SyndicateRenameRepository
import app.pricing.SyndicatePricer
import app.rules.RulesModule
import app.rules.TestRulesServer
import app.syndicate.cache.SyndicateOfferCache
import app.ticket.mapper.AddonConverter
import app.ticket.mapper.BoardConverterFactory
import app.ticket.mapper.BoardsConverter
import app.ticket.mapper.TicketAggregateConverter
import app.ticket.mapper.TicketConverter
import com.squareup.moshi.Moshi
import cylalix.CylalixModule
import cylalix.CylalixRepository
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import cz.garrimex.loterie.ticket.syndicate.Step
import cz.garrimex.loterie.ticket.syndicate.Syndicate
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import solbevio.api.BadWordValidator
import solbevio.api.SolbevioApiModule
import stubserver.StubServer
import syndicate.SyndicateConverter
import syndicate.redirection.CylalixRedirectionRepository
import syndicate.redirection.CylalixRedirectionViewModel
import syndicate4.SyndicateTicketFactory
import ticket.board.TicketBuilder

/**
 * Create a syndicate: the flow's start stores a default syndicate in the flow database, and the size step
 * lists the lottery's priced sizes and stores the chosen size and name.
 */
@RunWith(RobolectricTestRunner::class)
class SyndicateCreateFlowTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = StubServer.start(0)
    private val config = ApiGatewayConfiguration(server.url(), "test", "key", "https://loterie.test/", emptyMap())
    private val rulesDb = RulesModule.provideRulesDb(context)
    private val rules = TestRulesServer { TestRulesServer.rules(it) }.repository(context, rulesDb)
    private val flowDb = CylalixModule.provideCylalixDb(context)
    private val boardsConverter = BoardsConverter(BoardConverterFactory())
    private val repository = CylalixRepository(
        CylalixModule.provideCylalixDao(flowDb),
        SyndicateConverter(TicketAggregateConverter(TicketConverter(), boardsConverter, AddonConverter())),
    )
    private val flow = CylalixFlow(LotteryTag.SPORTKA, Step.DRAW_TYPE)

    private fun badWordValidator() = BadWordValidator(SolbevioApiModule.createApiService(
        SolbevioApiModule.createRetrofit(config, OkHttpClient(), SolbevioApiModule.createMoshi())))

    private fun sizeStep() = SyndicateSizeViewModel(
        CylalixModule.provideSyndicateConverter(),
        SyndicateOverviewLoader(
            repository,
            SyndicateOfferCache(rules, SyndicatePricer(SyndicateTicketFactory(TicketBuilder(rules), rules), WinningsCalculator(rules))),
            badWordValidator(),
            SyndicateApiModule.createCylalixService(
                SyndicateApiModule.buildRetrofit(config, OkHttpClient(), SyndicateApiModule.buildMoshi(Moshi.Builder().build()))),
        ),
    ).also { it.flow = flow }

    private fun <T> awaitValue(read: () -> T?): T {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("no value")
    }

    private fun startFlow(syndicate: Syndicate? = null) {
        CylalixRedirectionViewModel(CylalixRedirectionRepository(repository),
            SavedStateHandle(mapOf("flow" to flow, "syndicate" to syndicate))).apply {
            redirect()
            assertEquals(flow, awaitValue { redirectLiveData.value }.getContentIfNotHandled())
        }
    }

    @After
    fun close() {
        server.stop()
        flowDb.close()
        rulesDb.close()
    }

    @Test
    fun startThenChooseSizeAndNameStoresThemAndMovesToTheBoards() {
        startFlow()
        val stored = runBlocking { repository.firstSyndicate() }!!
        assertEquals(SyndicateSize.SPORTKA_S, stored.size)
        assertEquals(SyndicateType.PUBLIC, stored.type)

        val step = sizeStep()
        step.loadSizes()
        val sizes = awaitValue { step.sizes.value }
        // The lottery's sizes open for betting, each priced per share from the rules.
        assertEquals(listOf(SyndicateSize.SPORTKA_S, SyndicateSize.SPORTKA_M, SyndicateSize.SPORTKA_L), sizes.map { it.syndicateSize })
        assertEquals(listOf(true, true, true), sizes.map { it.enabled && it.pricePerShare.signum() > 0 })
        assertEquals(SyndicateSize.SPORTKA_S, step.selectedSize.value)

        step.onSizeItemClicked(sizes[2])
        step.titleInput.value = "Friday club"
        step.submit()

        assertEquals(Step.BOARDS, awaitValue { step.result.value }.getContentIfNotHandled()!!.step)
        val saved = runBlocking { repository.firstSyndicate() }!!
        assertEquals(SyndicateSize.SPORTKA_L, saved.size)
        assertEquals("Friday club", saved.name)
        assertEquals(1, saved.shares)
    }

    @Test
    fun aRefusedNameKeepsTheStoredSyndicateAndClearsTheInput() {
        server.addForbiddenWord("scam")
        startFlow()
        val step = sizeStep()
        step.loadSizes()
        val sizes = awaitValue { step.sizes.value }

        step.onSizeItemClicked(sizes[1])
        step.titleInput.value = "Big Scam"
        step.submit()

        awaitValue { step.networkError.value }
        assertEquals("", step.titleInput.value)
        val stored = runBlocking { repository.firstSyndicate() }!!
        assertEquals(SyndicateSize.SPORTKA_S, stored.size)
        assertNull(stored.name)
    }

    /** Rename the syndicate of the flow: the stored name is offered, a new name is checked on the server and stored. */
    @Test
    fun renameOffersTheStoredNameAndStoresACheckedOneButNotARefusedOne() {
        server.addForbiddenWord("scam")
        startFlow(Syndicate(Ticket(LotteryTag.SPORTKA), SyndicateSize.SPORTKA_M, "Old club", SyndicateType.PUBLIC))
        val rename = RenameSyndicateViewModel(SyndicateRenameRepository(repository, badWordValidator()))
        assertEquals("Old club", awaitValue { rename.name.value })

        rename.name.value = "Lucky Friday"
        rename.saveSyndicate()
        awaitValue { rename.saveResult.value }
        assertEquals("Lucky Friday", runBlocking { repository.firstSyndicate() }!!.name)

        rename.name.value = "Scam club"
        rename.saveSyndicate()
        awaitValue { rename.validationError.value }
        val stored = runBlocking { repository.firstSyndicate() }!!
        assertEquals("Lucky Friday", stored.name)
        assertEquals(SyndicateSize.SPORTKA_M, stored.size)
    }
}
