package app.di4

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.favourites.FavouriteLimitException
import app.login2.LoginViewModel
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The e-scratch favourites as the app's repository keeps them for the logged-in player (the bet result's e-scratch
 * row and the e-scratch list toggle them): a toggle adds a game at the server or, once a favourite, removes it; a
 * cached game's favourite mark follows the server's answer; an eleventh favourite is refused before the server is asked.
 */
@RunWith(RobolectricTestRunner::class)
class EScratchFavouritesTest {
    private lateinit var server: StubServer
    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.5)
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "ann@example.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (login.resultEvent.value != null) break
            Thread.sleep(50)
        }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun favouritesToggleAtTheServerUpToTen() = runBlocking {
        server.addEscratch(42, "Mega rentiér", "mega-rentier", 200, 5_000_000, "portrait")
        val repository = app.betListRepository()
        repository.updateSelectedGame("42") // as the game's detail does: the server's list is cached
        repository.toggleFavourite("42")
        assertEquals(listOf(42), server.favouriteEscratches("p-7"))
        assertTrue(repository.observeFavourite("42").first())
        repository.toggleFavourite("42")
        assertEquals(emptyList<Int>(), server.favouriteEscratches("p-7"))
        assertFalse(repository.observeFavourite("42").first())

        (1..10).forEach { repository.toggleFavourite(it.toString()) }
        val refused = runCatching { repository.toggleFavourite("11") }.exceptionOrNull()
        assertTrue(refused is FavouriteLimitException)
        assertEquals((1..10).toList(), server.favouriteEscratches("p-7"))
    }
}
