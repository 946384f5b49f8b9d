package app.di4

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.homepage.ui.MelveDorViewModel
import app.state.ErrorState
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The homepage's view model as the components create it, over the stand-in server. The rows test (the job) waits on
 * AppComponent handing RemoteConfigRepository the remote config's Moshi: reports/homepage-bindings.md, item 4.
 */
@RunWith(RobolectricTestRunner::class)
class HomepageViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        server.addQuickWager("sportka", "Sportka 3 sloupce", 20, 1, 60, 3, "3 sloupce", "Sance", "1 slosovani", "navic")
        server.addQuickWager("eurojackpot", "Eurojackpot 2 sloupce", 60, 1, 120, 2, "2 sloupce", "1 slosovani")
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

    /** No homepage configuration: the screen shows its error state and no rows. */
    @Test
    fun missingConfigurationShowsTheErrorState() {
        val vm = loaded()

        assertTrue(vm.hpItems.value.isEmpty())
        assertTrue(vm.internalState.state.value is ErrorState)
    }
}
