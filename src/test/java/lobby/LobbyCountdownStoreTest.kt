/*
 * Checks the lobby store against a local stub server: the sections of the lobby flow, a lottery's
 * detail, the error state when the server fails, and the phase cycle of a quick wager. Each test
 * builds a fresh store pointed at the server started before it, so a failure or jackpot set on the
 * server belongs to that test only. The lobby flow is read again with first() after each store
 * call, so every read shows the phases the store holds at that moment.
 */
package lobby

import app.betting.BetPhase
import app.betting.types.CountdownState
import app.betting.types.GameCategory
import app.betting.types.LobbyBanner
import app.betting.types.LobbySection
import app.betting.types.MelveDorWithState
import app.betting.types.Story
import app.betting.types.ViewMode
import app.melledor.ContentState
import cz.garrimex.data.lobby.LobbyLottery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LobbyCountdownStoreTest {
    /**
     * Started on port 0 before each test, so the system picks a free port; store() reads its URL,
     * so it works only after startServer has run.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Both base URLs point at the stub server with a trailing slash added, and the lambda supplies
     * the request headers the store's calls send.
     */
    private fun store() = LobbyCountdownStoreFactory(
        LobbyDataConfiguration(server.url() + "/", server.url() + "/", braraRexEnabled = false),
    ) { mapOf("X-USER-AGENT" to "app", "OCP-APIM-SUBSCRIPTION-KEY" to "key", "USER-AGENT" to "app", "X-BTMID" to "1") }
        .createStore()

    @Test
    fun lobbyShowsStoriesThenLotteriesByDrawIntervalThenTheStream() = runBlocking {
        // The first emission must already be loaded content; a cast failure here means the store
        // emitted another state first.
        val content = store().refreshCountdowns().first() as ContentState.Content
        val sections = content.components

        val stories = (sections.first() as LobbySection.LobbyStories).stories
        assertTrue(stories.first() is Story.LiveStreamStory)
        // Power Spin may appear in no regular story.
        assertTrue(stories.none { it is Story.RegularStory && it.lobbyLottery == LobbyLottery.POWER_SPIN })
        assertEquals(LobbySection.LobbyStream, sections.last())
        // Each lotteries section is kept as its own list, so the assertion below checks both the
        // grouping and the order inside each group.
        val lotteries = sections.filterIsInstance<LobbySection.LobbyLotteries>().map { section -> section.lotteries }
        assertEquals(
            listOf(
                listOf(LobbyLottery.RYCHLE_KACKY, LobbyLottery.VSECHNO_NEBO_NIC),
                listOf(LobbyLottery.LANNORIA, LobbyLottery.KENO, LobbyLottery.RYCHLA_6),
            ),
            lotteries.map { section -> section.map { it.lottery } },
        )
        // Every lottery in the lobby must have a resolved countdown.
        assertTrue(lotteries.flatten().none { it.countdownState == CountdownState.Unknown })
    }

    @Test
    fun lotteryDetailCarriesItsJackpotAndPromo() = runBlocking {
        // Set on the server before the store is created, so the detail's first emission already
        // carries this jackpot.
        server.setJackpot("keno", 1500000.0)
        val detail = store().refreshLottery(LobbyLottery.KENO).first()
        assertEquals(LobbyLottery.KENO, detail.lotteryInfo.lotteryName)
        // A delta of 0.0 means the jackpot must come through unchanged.
        assertEquals(1500000.0, detail.lotteryInfo.jackpot, 0.0)
        assertEquals(LobbyBanner.LiveStreamBox, detail.promoBox)
    }

    @Test
    fun serverFailureGivesTheErrorState() = runBlocking {
        // With the server answering 500, the lobby flow's first emission is the error state and no
        // exception reaches the test.
        server.failWith(500)
        assertTrue(store().refreshCountdowns().first() is ContentState.Error)
    }

    private suspend fun Flow<ContentState>.quickBets(): List<MelveDorWithState> {
        val sections = (first() as ContentState.Content).components
        // The quick bets row is the first galleVan section, and the section just before it must be
        // the quick-bets title.
        val index = sections.indexOfFirst { it is LobbySection.LobbyGalleVan }
        assertEquals(LobbySection.LobbySectionTitle(GameCategory.QUICK_BETS), sections[index - 1])
        // Each item is cast, so a galleVan holding anything other than MelveDorWithState fails
        // here.
        return (sections[index] as LobbySection.LobbyGalleVan).galleVan.map { it as MelveDorWithState }
    }

    @Test
    fun quickWagerIsArmedPlacedAndIdleAgainInItsOwnPlacement() = runBlocking {
        // The server offers a single quick wager, for Rychla 6.
        server.addQuickWager("rychla6", "Six numbers", 20, 1, 20)
        val store = store()
        val lobby = store.refreshCountdowns()
        val wager = lobby.quickBets().single()
        assertEquals(LobbyLottery.RYCHLA_6, wager.melveDorItem.lottery)
        assertEquals(BetPhase.IDLE, wager.state)
        val id = wager.melveDorItem.id

        // Confirming in the lobby moves the wager from IDLE to CONFIRMING.
        store.confirmCountdown(id, ViewMode.LOBBY)
        assertEquals(BetPhase.CONFIRMING, lobby.quickBets().single().state)
        // The lottery detail keeps its own phases: its copy of the wager stays idle.
        assertEquals(BetPhase.IDLE, store.refreshLottery(LobbyLottery.RYCHLA_6).first().galleVan.single().state)

        // Each toggle moves one step on: CONFIRMING to LOADING, LOADING to PLACED, then PLACED
        // back to IDLE.
        store.toggleCountdown(id, ViewMode.LOBBY)
        assertEquals(BetPhase.LOADING, lobby.quickBets().single().state)
        store.toggleCountdown(id, ViewMode.LOBBY)
        assertEquals(BetPhase.PLACED, lobby.quickBets().single().state)
        store.toggleCountdown(id, ViewMode.LOBBY)
        assertEquals(BetPhase.IDLE, lobby.quickBets().single().state)

        store.confirmCountdown(id, ViewMode.LOBBY)
        // Cancelling the confirmation returns the wager to IDLE without placing it.
        store.cancelConfirming(ViewMode.LOBBY)
        assertEquals(BetPhase.IDLE, lobby.quickBets().single().state)
    }
}
