package app.di4

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.homepage.ui.MelveDorViewModel
import app.draw.tile.TileItem
import app.placement.PlacementState
import app.state.ErrorState
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.lottery.LotteryTag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The homepage's rows, built by the view model that the components create, over the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomepageViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        server.addQuickWager("sportka", "Sportka 3 sloupce", 20, 1, 60, 3, "3 sloupce", "Sance", "1 slosovani", "navic")
    }

    @After
    fun stop() = server.stop()

    /** Loads the homepage and waits until it shows rows or its error state. */
    private fun loaded(): MelveDorViewModel {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val vm = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[MelveDorViewModel::class.java]!!
            .get() as MelveDorViewModel
        // The screen's states reach their LiveData only while observed (as the layout does).
        vm.internalState.state.observeForever {}
        vm.loadUserTickets()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (vm.hpItems.value.isNotEmpty() || vm.internalState.state.value is ErrorState) return vm
            Thread.sleep(50)
        }
        error("the homepage did not load")
    }

    /** The remote configuration's sections in their order; the tall Sportka tile carries its quick bet. */
    @Test
    fun rowsFollowTheRemoteConfigurationWithTheQuickBet() {
        server.addQuickWager("eurojackpot", "Eurojackpot 2 sloupce", 60, 1, 120, 2, "2 sloupce", "1 slosovani")
        server.addHomepageItem("sportka", "1x1.825", server.url() + "/img/sportka.png", "garrimex://lotteries/sportka")
        server.addHomepageItem("eurojackpot", "1x1", server.url() + "/img/eurojackpot.png", "garrimex://lotteries/eurojackpot")

        val vm = loaded()
        (vm.internalState.state.value as? ErrorState)?.let { throw AssertionError("the homepage failed", it.error) }
        val rows = vm.hpItems.value.map { it as TileItem }

        assertEquals(listOf(LotteryTag.SPORTKA, LotteryTag.EUROJACKPOT), rows.map { it.lotteryTag })
        assertEquals(listOf(4, 1), rows.map { it.sizeCode() })
        val quickBet = rows[0].melveDor!!
        assertEquals("Sportka 3 sloupce", quickBet.header)
        assertEquals(listOf("3 sloupce", "Sance", "1 slosovani"), quickBet.infos)
        assertEquals(PlacementState.IDLE, rows[0].melveDorState)
    }

    /** No quick bet for Eurojackpot on the server: the homepage still shows its rows, the Sportka tile its quick bet. */
    @Test
    fun aLotteryWithoutQuickBetsStillShowsTheHomepage() {
        server.addHomepageItem("sportka", "1x1.825", server.url() + "/img/sportka.png", "garrimex://lotteries/sportka")
        server.addHomepageItem("eurojackpot", "1x1.825", server.url() + "/img/eurojackpot.png", "garrimex://lotteries/eurojackpot")

        val vm = loaded()
        (vm.internalState.state.value as? ErrorState)?.let { throw AssertionError("the homepage failed", it.error) }
        val rows = vm.hpItems.value.map { it as TileItem }
        assertEquals("Sportka 3 sloupce", rows[0].melveDor!!.header)
        assertEquals(null, rows[1].melveDor)
    }

    /** No homepage configuration: the screen shows its error state and no rows. */
    @Test
    fun missingConfigurationShowsTheErrorState() {
        val vm = loaded()

        assertTrue(vm.hpItems.value.isEmpty())
        assertTrue(vm.internalState.state.value is ErrorState)
    }
}
