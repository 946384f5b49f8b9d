package lobby

import app.betting.types.CountdownState
import app.betting.types.LobbyBanner
import app.betting.types.LobbySection
import app.betting.types.Story
import app.melledor.ContentState
import cz.garrimex.data.lobby.LobbyLottery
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
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() = server.stop()

    private fun store() = LobbyCountdownStoreFactory(
        LobbyDataConfiguration(server.url() + "/", server.url() + "/", braraRexEnabled = false),
    ) { mapOf("X-USER-AGENT" to "app", "OCP-APIM-SUBSCRIPTION-KEY" to "key", "USER-AGENT" to "app", "X-BTMID" to "1") }
        .createStore()

    @Test
    fun lobbyShowsStoriesThenLotteriesByDrawIntervalThenTheStream() = runBlocking {
        val content = store().refreshCountdowns().first() as ContentState.Content
        val sections = content.components

        val stories = (sections.first() as LobbySection.LobbyStories).stories
        assertTrue(stories.first() is Story.LiveStreamStory)
        assertTrue(stories.none { it is Story.RegularStory && it.lobbyLottery == LobbyLottery.POWER_SPIN })
        assertEquals(LobbySection.LobbyStream, sections.last())
        val lotteries = sections.filterIsInstance<LobbySection.LobbyLotteries>().map { section -> section.lotteries }
        assertEquals(
            listOf(
                listOf(LobbyLottery.RYCHLE_KACKY, LobbyLottery.VSECHNO_NEBO_NIC),
                listOf(LobbyLottery.LANNORIA, LobbyLottery.KENO, LobbyLottery.RYCHLA_6),
            ),
            lotteries.map { section -> section.map { it.lottery } },
        )
        assertTrue(lotteries.flatten().none { it.countdownState == CountdownState.Unknown })
    }

    @Test
    fun lotteryDetailCarriesItsJackpotAndPromo() = runBlocking {
        server.setJackpot("keno", 1500000.0)
        val detail = store().refreshLottery(LobbyLottery.KENO).first()
        assertEquals(LobbyLottery.KENO, detail.lotteryInfo.lotteryName)
        assertEquals(1500000.0, detail.lotteryInfo.jackpot, 0.0)
        assertEquals(LobbyBanner.LiveStreamBox, detail.promoBox)
    }

    @Test
    fun serverFailureGivesTheErrorState() = runBlocking {
        server.failWith(500)
        assertTrue(store().refreshCountdowns().first() is ContentState.Error)
    }
}
