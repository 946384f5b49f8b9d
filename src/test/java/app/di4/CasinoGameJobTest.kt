package app.di4

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import api2.ApiServiceFactory
import app.bravovel.WidgetLinkBuilder
import app.di3.AppModule
import app.di3.AuthorityPartProvider
import app.games.GameRepository
import app.integration.interactor.ChatInteractorImpl
import app.login2.LoginViewModel
import app.preferences.UserRepository
import app.tracking.WecomaConsentParamProvider
import app.webview.chooser.AadUriPart
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.casino.game.ui.GameViewModel
import cz.garrimex.loterie.casino.game.ui.UiState
import gamelink.GameWidgetLinkBuilder
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import params.AppAndUserParamsStrategy
import ralverex.detail.Orientation
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The casino game screen's view model over the stand-in server, built as other-bindings.md asks the components to:
 * a logged-in player gets the game page's link and session headers; an unknown game closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class CasinoGameJobTest {
    private lateinit var server: StubServer
    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
    }

    @After
    fun stop() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun login() {
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.5)
        val vm = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        vm.emailInput.value = "ann@example.cz"
        vm.otpInputLive.value = "secret"
        vm.submitOtp()
        idleUntil { vm.resultEvent.value != null }
    }

    private fun gameViewModel(gameId: String): GameViewModel {
        val context = app.context()
        val authority = AuthorityPartProvider.provide(context)
        val tracking = AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository())
        val consents = WecomaConsentParamProvider(app.consentRepository(), app.userConsentRepository())
        val aad = AadUriPart(AppModule.instance.provideAnalyticsEventConfig(context))
        val retrofit = ApiServiceFactory.createRetrofit(app.apiGatewayConfiguration(), app.okHttpClient(), ApiServiceFactory.createMoshi())
        return GameViewModel(
            UserRepository(app.userDao()),
            GameRepository(ApiServiceFactory.createScApiService(retrofit)),
            app.settingsStore(),
            GameWidgetLinkBuilder(authority, tracking, consents, aad,
                WidgetLinkBuilder(authority, tracking, consents, aad)),
            ChatInteractorImpl(),
            AppModule.instance.provideUserDataSource(app.userSyncRepository()),
            SavedStateHandle(mapOf("gameId" to gameId)),
        )
    }

    @Test
    fun loggedInPlayerGetsTheGamePageWithSessionHeaders() {
        server.addGame(77, "Lucky Reels", "lucky-reels", "landscape")
        login()
        val vm = gameViewModel("77")
        var state: UiState = UiState.Loading
        val collector = kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Unconfined) { vm.uiState.collect { state = it } }
        idleUntil { state !is UiState.Loading }
        collector.cancel()
        val content = state as UiState.Content
        assertEquals(listOf("Lucky Reels", "lucky-reels", Orientation.LANDSCAPE), listOf(content.name, content.codeName, content.orientation))
        val url = content.urlWithHeaders.url
        assertTrue(url, url.contains("mobilni-aplikace/hra") && url.contains("GameID=77") && url.contains("NativePlatform=android"))
        assertEquals("p-7", content.urlWithHeaders.headers["X-PLAYER-ID"])
        assertNotNull(content.urlWithHeaders.headers["X-Session-Token"])
    }

    @Test
    fun unknownGameClosesTheScreen() {
        login()
        val vm = gameViewModel("404")
        idleUntil { vm.closeEvent.value != null }
        assertEquals(Unit, vm.closeEvent.value?.getContentIfNotHandled())
    }
}
