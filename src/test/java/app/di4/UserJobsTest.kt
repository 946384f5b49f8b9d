package app.di4

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.common.event.Event
import app.consent3.ApiException
import app.block.BlockEventsFactory
import app.consent3.SsoErrorCode
import app.di3.ExclusionRepositoryProvider
import app.di3.ServiceConfigurationProvider
import app.login2.LoginViewModel
import app.panic.ExclusionViewModel
import app.preferences.LoggedUser
import app.preferences.UserRepository
import app.registration2.RegistrationRedirectionViewModel
import app.restrictions.UserRestrictionsViewModel
import app.topup.TopUpViewModel
import app.viewmodel.WinCheckViewModel
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.user.panicbutton.countdown.CountdownUseCase
import cz.garrimex.loterie.user.panicbutton.otp.OtpPayload
import cz.garrimex.loterie.user.panicbutton.otp.OtpViewModel
import cz.garrimex.loterie.user.registration.PlayerSession
import myaccount.MyAccountViewModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The user part's jobs, with their view models created by the components over the stand-in server:
 * the password login, the registration redirect, the top-up, the restriction notice, the panic button's exclusion check
 * and the self-exclusion confirmed by a one-time password.
 */
@RunWith(RobolectricTestRunner::class)
class UserJobsTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
    }

    @After
    fun stop() = server.stop()

    private fun <VM : ViewModel> viewModel(type: Class<VM>, args: Map<String, Any?> = emptyMap()): VM {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        return type.cast(ViewModelComponentImpl(app, SavedStateHandle(args), null).hiltViewModelMap[type]!!.get())!!
    }

    /** Runs the main looper until one of the events has a value, and returns the content of the first (null: none). */
    private fun <T> awaitEvent(vararg events: LiveData<out Event<out T>>): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            events.firstOrNull { it.value != null }?.let { return it.value!!.getContentIfNotHandled() }
            Thread.sleep(50)
        }
        return null
    }

    private fun login(password: String): Any? {
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.5)
        val vm = viewModel(LoginViewModel::class.java)
        vm.emailInput.value = "ann@example.cz"
        vm.otpInputLive.value = password
        vm.submitOtp()
        return awaitEvent(vm.resultEvent, vm.failureEvent)
    }

    @Test
    fun passwordLoginStoresThePlayersSession() {
        assertEquals(true, login("secret"))
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val user = runBlocking { UserRepository(app.userDao()).observeState().first() } as LoggedUser
        assertEquals("p-7" to "Lee", user.playerId to user.lastName)
        assertEquals(0, BigDecimal("125.5").compareTo(user.balance))
    }

    /** The profile of the logged-in player: the name and the balance of the session. */
    @Test
    fun profileShowsTheLoggedInPlayer() {
        assertEquals(true, login("secret"))
        val vm = viewModel(MyAccountViewModel::class.java)
        vm.loadAccountData()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (vm.accountInfoLiveData.value != null && vm.balanceLiveData.value != null) return@repeat
            Thread.sleep(50)
        }
        assertEquals("Ann Lee", vm.accountInfoLiveData.value)
        assertEquals(0, BigDecimal("125.5").compareTo(vm.balanceLiveData.value))
    }

    @Test
    fun wrongPasswordIsRefused() {
        assertEquals(SsoErrorCode.ACCESS_DENIED, (login("wrong") as ApiException).errorCode)
    }

    @Test
    fun registrationRedirectOpensTheLoginLinkInTheBrowser() {
        server.setRegistrationOpenIn("browser")
        val vm = viewModel(RegistrationRedirectionViewModel::class.java)
        val link = awaitEvent(vm.browserEvent, vm.webViewEvent) as String
        assertTrue(link, link.contains("/registrace") && link.contains("neodl=login"))
    }

    /** The web view gets the arguments' session; an unknown target and a failed config fall back to the web view. */
    @Test
    fun registrationRedirectWebViewAndFallbacks() {
        val session = PlayerSession("P1", "T1")
        var vm = viewModel(RegistrationRedirectionViewModel::class.java, mapOf("playerSession" to session))
        assertEquals(session, awaitEvent(vm.browserEvent, vm.webViewEvent))
        server.setRegistrationOpenIn("kiosk")
        vm = viewModel(RegistrationRedirectionViewModel::class.java)
        assertEquals(PlayerSession(), awaitEvent(vm.browserEvent, vm.webViewEvent))
        server.setRegistrationOpenIn("browser")
        server.failWith(500)
        vm = viewModel(RegistrationRedirectionViewModel::class.java)
        assertEquals(PlayerSession(), awaitEvent(vm.browserEvent, vm.webViewEvent))
    }

    @Test
    fun topUpByPaypalOpensTheDepositPage() {
        val vm = viewModel(TopUpViewModel::class.java, mapOf("playerId" to "P1", "sessionToken" to "T1"))
        vm.onWidgetSelected("depositpaypal")
        val link = awaitEvent(vm.redirectResults)!!
        assertTrue(link, link.contains("mobilni-aplikace/vklad") && link.contains("playerid=P1") && link.contains("SessionToken=T1"))
    }

    /** A card goes on to the card widget without a link; an unknown method does nothing. */
    @Test
    fun topUpCardAndUnknownMethods() {
        val vm = viewModel(TopUpViewModel::class.java, mapOf("playerId" to "P1", "sessionToken" to "T1"))
        vm.onWidgetSelected("depositcash")
        assertNull(awaitEvent(vm.redirectResults, vm.cardResults))
        vm.onWidgetSelected("depositcard")
        assertEquals("depositcard", awaitEvent(vm.redirectResults, vm.cardResults))
    }

    @Test
    fun restrictionNoticeLoadsTheRegisterOfExcludedPersons() {
        val vm = viewModel(UserRestrictionsViewModel::class.java)
        vm.loadRestrictionsLink()
        val link = awaitEvent(vm.linkResult)!!
        assertTrue(link, link.startsWith("http") && link.contains("/muj-ucet/rejstrik-vyloucenych-osob?appId="))
    }

    /** The panic button's redirection dialog's check, with the repository that the components build. */
    private fun exclusionRepository(app: AppComponent) = ExclusionRepositoryProvider.provide(
        ServiceConfigurationProvider.provide(app.apiGatewayConfiguration()), app.apiGatewayConfiguration(), app.userDao()
    )

    private fun exclusionCheck(): Any? {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val vm = ExclusionViewModel(exclusionRepository(app), app.userSyncRepository())
        val events = listOf(vm.featureDisabledState, vm.notExcludedState, vm.temporarilyExcludedState, vm.permanentlyExcludedState)
        awaitEvent(*events.toTypedArray())
        return listOf("disabled", "not excluded", "temporarily", "permanently")[events.indexOfFirst { it.value != null }]
    }

    /** A permanent limit among the player's self-exclusions sends the panic button to the settings (permanently excluded). */
    @Test
    fun panicButtonFindsAPermanentSelfExclusion() {
        assertEquals(true, login("secret"))
        server.addSelfExclusion("p-7", "Day")
        server.addSelfExclusion("p-7", "Permanent")
        assertEquals("permanently", exclusionCheck())
    }

    /** No limits: not excluded; a limit in days: temporarily; the switch off: disabled. */
    @Test
    fun panicButtonExclusionRules() {
        assertEquals(true, login("secret"))
        assertEquals("not excluded", exclusionCheck())
        server.addSelfExclusion("p-7", "Day")
        assertEquals("temporarily", exclusionCheck())
        server.setPanicButtonShown(false)
        assertEquals("disabled", exclusionCheck())
    }

    /** The exclusion screen's view model: start() has the code sent, submitOtp() sends the code entered. */
    private fun otpViewModel(payload: OtpPayload): OtpViewModel {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val vm = OtpViewModel(exclusionRepository(app), app.userSyncRepository(), app.settingsStore(),
            WinCheckViewModel(app.userSyncRepository()), BlockEventsFactory(app.defaultTracker()), SavedStateHandle(mapOf("otpPayload" to payload)))
        vm.start()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (server.exclusionCodeSentTo("p-7") != null) return vm
            Thread.sleep(50)
        }
        return vm
    }

    /** Self-exclusion for a period: the code sent by e-mail confirms it, the countdown follows and the player is excluded. */
    @Test
    fun selfExclusionForAPeriodIsConfirmedByTheCode() {
        assertEquals(true, login("secret"))
        val vm = otpViewModel(OtpPayload.Period("Day", 7))
        vm.onOtpChanged(server.exclusionCodeSentTo("p-7")!!)
        vm.submitOtp()
        assertEquals(CountdownUseCase.LONGER, awaitEvent(vm.countdownEvent, vm.errorMessage))
        assertEquals("temporarily", exclusionCheck())
    }

    /** A wrong code is refused and excludes nobody; the right code for a permanent exclusion closes the screen. */
    @Test
    fun selfExclusionWrongCodeAndPermanent() {
        assertEquals(true, login("secret"))
        val vm = otpViewModel(OtpPayload.Permanent)
        vm.onOtpChanged("wrong")
        vm.submitOtp()
        // The message is the server's text for a wrong code (the panic button's code popup).
        assertEquals("Nesprávný kód", awaitEvent(vm.errorMessage, vm.closeEvent, vm.countdownEvent))
        assertEquals("not excluded", exclusionCheck())
        vm.onOtpChanged(server.exclusionCodeSentTo("p-7")!!)
        vm.submitOtp()
        assertEquals(Unit, awaitEvent(vm.closeEvent, vm.countdownEvent))
        assertEquals("permanently", exclusionCheck())
    }
}
