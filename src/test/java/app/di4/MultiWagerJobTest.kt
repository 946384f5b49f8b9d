package app.di4

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.Navigation
import app.login2.LoginViewModel
import app.rules.TestRulesServer
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.selbelor.melnoro.MelnoroFragment
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import cz.garrimex.loterie.user.insufficientfunds.InsufficientFundsDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * The multi-wagers: their screen (the main graph's melnoroDestination; no link, action or menu of the program opens it)
 * lists the stand-in server's multi-wagers; the player's first tap on one's button asks her to confirm, the second places
 * its bets (their numbers drawn by the app) at the server, which charges her balance; the row then shows it placed, its
 * add-bet button opening her bets.
 * A balance below the multi-wager's price stops it before any bet, with the insufficient-funds sheet; with nobody logged
 * in, the confirmed multi-wager leads home.
 */
@RunWith(RobolectricTestRunner::class)
class MultiWagerJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        server.setDrawGameRules("Sportka", TestRulesServer.rules("Sportka", drawNames = listOf("WEDNESDAY", "FRIDAY", "SUNDAY")))
        server.setDrawGameRules("Sance", TestRulesServer.rules("Sance", low = 0, high = 9, selections = 6))
        generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }
            .filter { it.dayOfWeek in setOf(DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY, DayOfWeek.SUNDAY) }.take(4)
            .forEachIndexed { index, day -> server.addFutureDraw("sportka", 700L + index, "${day}T20:00:00") }
        server.setClock(LocalDate.now().atTime(12, 0))
        server.addMultiWager("Sportka twice", "Bet 60 CZK", 60, listOf("Two columns", "The next draw"), mapOf("sportka" to 2))
    }

    @After
    fun stop() = server.stop()

    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    private fun <T : Any> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            runCatching(value).getOrNull()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    private fun MelnoroFragment.button(text: String) = view?.all()?.filterIsInstance<Button>()?.firstOrNull { it.text.toString() == text && it.isShown }

    /** The player (with this balance) logs in and MainActivity opens from the splash (none: it opens as it is); the multi-wagers in it. */
    private fun openTheMultiWagers(balance: Double?): Pair<MainActivity, MelnoroFragment> {
        val main = if (balance == null) Robolectric.buildActivity(MainActivity::class.java).setup().get() else {
            server.addPlayer("eva@posta.cz", "heslo", "p-9", "Eva", "Nova", balance)
            val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
            login.emailInput.value = "eva@posta.cz"
            login.otpInputLive.value = "heslo"
            login.submitOtp()
            await { login.resultEvent.value }
            val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
            val next = await { shadowOf(splash).nextStartedActivity }
            Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        }
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        Navigation.findNavController(main, R.id.navHostFragment).navigate(R.id.melnoroDestination)
        return main to await { host.childFragmentManager.primaryNavigationFragment as? MelnoroFragment }
    }

    @Test
    fun aMultiWagerConfirmedIsPlacedAtTheServerAndShownPlaced() {
        val (main, screen) = openTheMultiWagers(480.5)

        await { screen.button("Bet 60 CZK") }.performClick()
        await { screen.button(main.getString(R.string.confirmingLabel)) }.performClick()

        assertEquals("OPEN", await { server.wagerStatus("1001") })
        await { server.balanceOf("eva@posta.cz").takeIf { it < 480.5 } }
        // Placed: the row's add-bet button shows, and opens the player's bets.
        await { screen.button(main.getString(R.string.talsavo_add_bet)) }.performClick()
        await { Navigation.findNavController(main, R.id.navHostFragment).currentDestination?.id?.takeIf { it == R.id.ticketsList } }
    }

    @Test
    fun aBalanceBelowThePriceStopsTheMultiWagerBeforeAnyBet() {
        val (main, screen) = openTheMultiWagers(50.0)

        await { screen.button("Bet 60 CZK") }.performClick()
        await { screen.button(main.getString(R.string.confirmingLabel)) }.performClick()

        // The insufficient-funds sheet opens, the row asks for confirmation again; the server holds no bet, the balance stays.
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        await { host.childFragmentManager.fragments.firstOrNull { it is InsufficientFundsDialogFragment } }
        await { screen.button(main.getString(R.string.confirmingLabel)) }
        assertNull(server.wagerStatus("1001"))
        assertEquals(50.0, server.balanceOf("eva@posta.cz"), 0.0)
    }

    @Test
    fun withNobodyLoggedInTheConfirmedMultiWagerLeadsHomeWithNoBet() {
        val (main, screen) = openTheMultiWagers(null)

        await { screen.button("Bet 60 CZK") }.performClick()
        await { screen.button(main.getString(R.string.confirmingLabel)) }.performClick()

        await { Navigation.findNavController(main, R.id.navHostFragment).currentDestination?.id?.takeIf { it == R.id.home } }
        assertNull(server.wagerStatus("1001"))
    }
}
