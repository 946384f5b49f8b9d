/*
 * Drives two syndicate view models against an in-process CylalixApiService that answers from
 * queued responses. The repository behind them uses real pricing and mapping over the rules
 * database and an in-memory user database. The view models load without being asked, so each test
 * queues its pages before building one. Each search pops the next page and records the
 * maxRemainingPercentage it sent. Results arrive through LiveData, which awaitValue polls while
 * running the main looper. The last test uses app.itemlist.CylalixViewModel, which reads the
 * user's own syndicates through getMyCylalix.
 */
package app.cylalix.viewmodel

import androidx.room.Room
import app.bets.model.GameKind
import app.cylalix.mapping.SyndicateMapper
import app.cylalix.mapping.ThumbnailConverter
import app.di.factories.CylalixApiService
import app.math.WinningsCalculator
import app.model.compare.CollectionErrorItem
import app.model.compare.MarketplaceSyndicateItem
import app.model.compare.Ranked
import app.model.compare.SyndicateCountItem
import app.model.draw.BetStatus
import app.model.draw.SyndicateSizeCategory
import app.pricing.SyndicatePricer
import app.resources3.SyndicateRepository
import app.rules.RulesModule
import app.rules.TestRulesServer
import app.syndicate.cache.SyndicateOfferCache
import app.wager.convert.WagerResponseMapper
import cz.garrimex.loterie.bettingapi.model.response.WagerResponse
import cz.garrimex.loterie.cylalix.model.SortBy
import cz.garrimex.loterie.cylalix.services.model.create.request.CreateSyndicateRequest
import cz.garrimex.loterie.cylalix.services.model.detail.ObreVexResponse
import cz.garrimex.loterie.cylalix.services.model.marketplace.DrawSyndicateResponse
import cz.garrimex.loterie.cylalix.services.model.marketplace.SyndicateCountResponse
import cz.garrimex.loterie.cylalix.services.model.marketplace.SyndicateGroupResponse
import cz.garrimex.loterie.cylalix.services.model.marketplace.SyndicateResponse
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import cz.garrimex.loterie.userdb.db.UserDatabase
import events.CategoryEventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import syndicate4.SyndicateTicketFactory
import ticket.board.TicketBuilder
import ticket.items.SyndicateCardItem
import java.io.IOException
import java.time.LocalDateTime

/** Browse the syndicate marketplace: the public syndicates, priced per share from the lottery's rules, their count, paging and sorting. */
@RunWith(RobolectricTestRunner::class)
class CylalixViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val rulesDb = RulesModule.provideRulesDb(context)
    private val userDb = Room.inMemoryDatabaseBuilder(context, UserDatabase::class.java).build()
    /**
     * Rules come from TestRulesServer and are stored through rulesDb, and this one repository
     * feeds the ticket building, pricing and mapping below.
     */
    private val rules = TestRulesServer { TestRulesServer.rules(it) }.repository(context, rulesDb)

    /** The marketplace server: answers each search with the next queued page (or failure) and records the percentage asked. */
    private class Server : CylalixApiService {
        // Each search removes the head of this queue. An empty queue makes removeFirst throw
        // NoSuchElementException, so a test must queue one entry for every search it causes. A
        // failure entry is rethrown by getOrThrow.
        val pages = ArrayDeque<Result<SyndicateResponse>>()
        // Holds one entry per search, in call order, so a test can tell which search sent which
        // limit; null means no limit was sent.
        val maxRemainingPercentages = mutableListOf<Int?>()
        // Pages for getMyCylalix, consumed in the same way as pages but with no failure entries.
        val myPages = ArrayDeque<SyndicateResponse>()
        val myStatuses = mutableListOf<String?>()

        override suspend fun getMyCylalix(gameNames: String?, size: Int?, pageNumber: Int?, statuses: String?): SyndicateResponse {
            myStatuses += statuses
            return myPages.removeFirst()
        }
        override suspend fun searchPublicCylalix(
            drawDays: String?, syndicateSizes: String?, gameNames: String?, minFractions: Int?, maxFractions: Int?,
            syndicateName: String?, minRemainingPrice: Int?, maxRemainingPrice: Int?, minRemainingPercentage: Int?,
            maxRemainingPercentage: Int?, size: Int?, pageNumber: Int?, statuses: List<String>?,
        ): SyndicateResponse {
            maxRemainingPercentages += maxRemainingPercentage
            return pages.removeFirst().getOrThrow()
        }
        // Answers every count query with 1, whatever the filters, which is why the marketplace
        // shows SyndicateCountItem(1).
        override suspend fun publicCylalixCount(
            drawDays: String?, syndicateSizes: String?, gameNames: String?, minFractions: Int?, maxFractions: Int?,
            syndicateName: String?, minRemainingPrice: Int?, maxRemainingPrice: Int?, minRemainingPercentage: Int?,
            maxRemainingPercentage: Int?, statuses: String?, countRecordsOnly: Boolean,
        ) = SyndicateCountResponse(1)
        // The tests never create, update or open a syndicate, so these calls throw if they are
        // ever reached.
        override suspend fun createSyndicate(request: CreateSyndicateRequest) = error("not called")
        override suspend fun updateSyndicate(request: CreateSyndicateRequest) = error("not called")
        override suspend fun getObreVex(id: String): ObreVexResponse = error("not called")
    }

    private val server = Server()

    /**
     * Each call builds a new repository and cache over the same server and databases, so every
     * view model built in a test shares the queued pages and recorded arguments.
     */
    private fun repository() = SyndicateRepository(
        server,
        SyndicateOfferCache(rules, SyndicatePricer(SyndicateTicketFactory(TicketBuilder(rules), rules), WinningsCalculator(rules))),
        SyndicateMapper(WagerResponseMapper(), rules, userDb.userDao(), ThumbnailConverter(context)),
    )

    private fun viewModel() = CylalixViewModel(repository())

    /**
     * Builds a page with one public Sportka group of size S that has ten parts, of which unsold
     * remain. The wager id is what the tests expect as the row's title and as the value emitted on
     * a click.
     */
    private fun page(wagerId: String, unsold: Int) = SyndicateResponse(
        listOf(
            SyndicateGroupResponse(
                creationDate = LocalDateTime.of(2026, 1, 1, 10, 0),
                deadlineToJoin = LocalDateTime.of(2026, 1, 3, 18, 0),
                drawSyndicate = DrawSyndicateResponse(
                    partsPerWager = 0, totalParts = 10, unsoldParts = unsold,
                    wager = WagerResponse(null, emptyList(), wagerId, null, 1, GameKind.SPORTKA, 0, "", null),
                ),
                id = "group-$wagerId", leaderId = "leader", name = "Friday players", size = SyndicateSizeCategory.S,
                status = BetStatus.ACTIVE, type = SyndicateType.PUBLIC, members = emptyList(),
            )
        ),
        nextPageUrl = null,
    )

    /**
     * Polls up to 500 times. Each round runs the pending main-looper tasks and returns the first
     * non-null read; otherwise it sleeps 10 ms. A value that never comes therefore fails after
     * about five seconds of sleeping.
     */
    private fun <T> awaitValue(read: () -> T?): T {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("no value")
    }

    /**
     * Closes both databases so that no Room instance outlives its test.
     */
    @After
    fun close() {
        rulesDb.close()
        userDb.close()
    }

    @Test
    fun marketplaceListsPricedSyndicatesAndOpensTheOneClicked() {
        // The first page answers the load at creation, and the second answers the search that
        // setSortBy starts.
        server.pages += Result.success(page("1234", unsold = 4))
        server.pages += Result.success(page("1235", unsold = 2))
        val viewModel = viewModel()

        // The list may first hold other rows, such as the count row, so the wait is for the first
        // value that contains a syndicate row.
        val items = awaitValue { viewModel.itemsLiveData.value?.takeIf { list -> list.any { it is MarketplaceSyndicateItem } } }
        val syndicate = items.filterIsInstance<MarketplaceSyndicateItem>().single()
        assertEquals(LotteryTag.SPORTKA, syndicate.lottery)
        // count equals the group's unsold parts, 4 in this case.
        assertEquals(4, syndicate.count)
        // The size category S on a Sportka wager becomes SPORTKA_S.
        assertEquals(SyndicateSize.SPORTKA_S, syndicate.status.syndicateSize)
        // The share price is the generated ticket's price split into the size's ten shares.
        assertTrue(syndicate.status.pricePerShare.signum() > 0)
        // The count row reflects publicCylalixCount, which answers 1 every time.
        assertTrue(awaitValue { viewModel.itemsLiveData.value?.takeIf { list -> list.any { it is SyndicateCountItem } } }
            .contains(SyndicateCountItem(1)))

        viewModel.onMarketplaceItemClicked(syndicate)
        // The click emits the wager id 1234 as an event, and getContentIfNotHandled returns it on
        // this first read.
        assertEquals("1234", awaitValue { viewModel.urlEvents.value }.getContentIfNotHandled())

        // Sorting by selection asks only for syndicates with at least half of their shares left.
        viewModel.setSortBy(SortBy.SELECTION)
        // The wait ends only once syndicate 1235 from the second page is shown, which shows that
        // the new search ran.
        awaitValue { viewModel.itemsLiveData.value?.filterIsInstance<MarketplaceSyndicateItem>()?.takeIf { it.any { it.title == "1235" } } }
        // Worked through: the search at creation sent no limit (null), and the SELECTION search
        // sent 50.
        assertEquals(listOf(null, 50), server.maxRemainingPercentages)
    }

    @Test
    fun failedFirstPageShowsOneErrorRowAndClickingItLoadsAgain() {
        // The first search throws the IOException through getOrThrow, and the second queued page
        // serves the next search.
        server.pages += Result.failure(IOException("offline"))
        server.pages += Result.success(page("1234", unsold = 4))
        val viewModel = viewModel()

        // Exactly one error row stands in for the failed page, and no syndicate row is shown with
        // it.
        val error = awaitValue { viewModel.itemsLiveData.value?.filterIsInstance<CollectionErrorItem>()?.singleOrNull() }
        assertTrue(viewModel.itemsLiveData.value!!.none { it is MarketplaceSyndicateItem })

        // The click handler takes a Ranked, so the error row is passed as one. The click starts
        // another search, which pops the queued page.
        viewModel.onMarketplaceItemClicked(error as Ranked)
        // singleOrNull keeps waiting until exactly one syndicate row is present, the one from the
        // second page.
        awaitValue { viewModel.itemsLiveData.value?.filterIsInstance<MarketplaceSyndicateItem>()?.singleOrNull() }
    }

    /** My syndicates: the user's active syndicates are listed as cards, and a click opens the syndicate's wager. */
    @Test
    fun mySyndicatesListTheActiveOnesAndOpenTheOneClicked() {
        // Only the user's-syndicates queue is filled, with one group for wager 2001.
        server.myPages += page("2001", unsold = 3)
        // This view model also takes an event bus and the user dao, and it reads through
        // getMyCylalix rather than the public search.
        val viewModel = app.itemlist.CylalixViewModel(repository(), CategoryEventBus(), userDb.userDao())

        val items = awaitValue { viewModel.getFilteredItems().value?.takeIf { list -> list.any { it is SyndicateCardItem } } }
        val card = items.filterIsInstance<SyndicateCardItem>().single()
        // Exactly one call was made, and it asked for the ACTIVE status; uppercase makes the check
        // ignore the case in which the view model sends it.
        assertEquals(listOf("ACTIVE"), server.myStatuses.map { it?.uppercase() })

        viewModel.onItemClick(card)
        // Clicking the card emits its wager id, 2001.
        assertEquals("2001", viewModel.getItemClicks().value!!.getContentIfNotHandled())
    }
}
