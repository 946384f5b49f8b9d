package app.di4

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.binding.MainFormBinding
import app.binding.MelveDorBinding
import app.binding.PickerDialogBindingImpl
import app.databinding.layout.NumberPadBindingBase
import app.login2.LoginViewModel
import app.lottery.DrawViewModel
import app.rules.TestRulesServer
import app.ui.binding3.ContentBinding
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lotteries.detail.MelleDorFragment
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.selbelor.flow.betresult.SelbeLorResultFragment
import cz.garrimex.loterie.selbelor.stastnedatum.navigator.StastneDatumNavigatorDialogFragment
import cz.garrimex.loterie.selbelor.stastnedatum.picker.AstroClockBottomSheet
import cz.garrimex.loterie.selbelor.stastnedatum.picker.ZodiacBottomSheet
import cz.garrimex.loterie.selbelor.stastnedatum.skins.AstroFragment
import cz.garrimex.loterie.selbelor.stastnedatum.skins.ZodiacFragment
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import cz.garrimex.loterie.weltator.WeltaTorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubserver.StubServer
import java.util.Calendar

/**
 * The date game (Šťastné datum): the detail's bet button opens the skin chooser, whose Zodiac choice opens the bet
 * form on today's date (its Orloj choice the Astro form), whose stake sheet sets the stake; its bet button and the
 * confirmation's yes place the date as a bet at the stand-in server, charged at that stake; the placed bet's page
 * follows.
 */
@RunWith(RobolectricTestRunner::class)
class DateGameJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        // The date's three parts are the rules' three ranges: day, month, two-digit year.
        server.setDrawGameRules("Stastnedatum", """{"name": "Stastnedatum", "basePrice": 20, "minBoards": 1, "maxBoards": 1,
            "quickPickAvailable": false, "durations": [1, 2, 3], "maxDuration": 3, "multipliers": [1, 2, 5],
            "primarySelectionsLowNumber": 1, "primarySelectionsHighNumber": 31,
            "secondarySelectionsLowNumber": 1, "secondarySelectionsHighNumber": 12,
            "tertiarySelectionsLowNumber": 0, "tertiarySelectionsHighNumber": 99,
            "betTypes": [{"id": "default", "combinations": 1,
                "primarySelectionsRules": {"numberOfSelections": 3, "numberOfUniqueSelections": 3}}]}""")
        server.addPlayer("eva@posta.cz", "heslo", "p-9", "Eva", "Nova", 480.5)
        // The server's clock at noon: in its midnight game break (23:57 to 00:03 Prague time) it would refuse the bets.
        server.setClock(java.time.LocalDate.now().atTime(12, 0))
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

    private fun Fragment.button(text: String) = view?.all()?.filterIsInstance<Button>()?.singleOrNull { it.text.toString() == text }

    private fun SemanticsNode.nodes(): List<SemanticsNode> = listOf(this) + children.flatMap { it.nodes() }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** The nodes of a Compose screen's semantics tree. */
    private fun Fragment.composeNodes() =
        view?.all()?.firstNotNullOfOrNull { it as? ViewRootForTest }?.semanticsOwner?.unmergedRootSemanticsNode?.nodes()

    private class Opened(val main: MainActivity, val host: Fragment, val binding: MelveDorBinding?)

    /** From MainActivity: the date game's link, the detail's bet button, the skin chooser's [skin] button. */
    private fun openTheZodiacForm(skin: Int = R.string.zodiac): Opened {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = await { shadowOf(splash).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!

        nav.navigate(Uri.parse("lottery://game/stastne-datum"))
        val detail = await { host.childFragmentManager.primaryNavigationFragment as? MelleDorFragment }
        await { detail.view?.let { DataBindingUtil.getBinding<ContentBinding>(it) } }.buttonTwo.performClick()

        // The skin chooser: its Zodiac button opens the Zodiac bet form.
        val chooser = await { host.childFragmentManager.fragments.filterIsInstance<StastneDatumNavigatorDialogFragment>().firstOrNull() }
        await { chooser.button(main.getString(skin)) }.performClick()
        if (skin != R.string.zodiac) return Opened(main, host, null)
        val form = await { host.childFragmentManager.primaryNavigationFragment as? ZodiacFragment }
        return Opened(main, host, await { form.view?.let { DataBindingUtil.getBinding<MelveDorBinding>(it) } })
    }

    private fun logIn() {
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "eva@posta.cz"
        login.otpInputLive.value = "heslo"
        login.submitOtp()
        await { login.resultEvent.value }
    }

    private fun confirmTheBet(opened: Opened) {
        val nav = Navigation.findNavController(opened.main, R.id.navHostFragment)
        await { nav.currentDestination?.id?.takeIf { it == R.id.betConfirmationDestination } }
        val yes = opened.main.getString(R.string.bet_confirmation_confirm)
        await { opened.host.childFragmentManager.fragments.lastOrNull { it.button(yes) != null } }.button(yes)!!.performClick()
        assertEquals("OPEN", await { server.wagerStatus("1001") })
    }

    @Test
    fun aZodiacDateBetIsPlacedAtTheServer() {
        // The player collects the golden wheel's coins, 6 of 10: the placed bet's page shows her wheel, which turns
        // without end. Robolectric's choreographer would run its frames back to back inside one looper idle (the clock
        // moving with each), so no idle would end: frames come only as the test's clock moves.
        server.setGoldenWheel("p-9", 6, false)
        ShadowChoreographer.setPaused(true)
        logIn()
        val opened = openTheZodiacForm()
        val main = opened.main
        val binding = opened.binding!!
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        val today = Calendar.getInstance()
        await { binding.pickerDraws.value.takeIf { it == today.get(Calendar.DAY_OF_MONTH) } }
        assertEquals(today.get(Calendar.MONTH) + 1, binding.pickerMonth.value)

        // The stake opens the stake and duration sheet; a stake of 5 picked there and confirmed comes back to the form.
        binding.stakeAmountView.performClick()
        val sheet = await { opened.host.childFragmentManager.fragments.filterIsInstance<ZodiacBottomSheet>().firstOrNull() }
        val sheetBinding = await { sheet.view?.let { DataBindingUtil.getBinding<PickerDialogBindingImpl>(it) }?.takeIf { it.stakePicker.maxValue > 1 } }
        // It offers the rules' stakes, x1 to x5, and their 1 to 3 draws.
        assertEquals(listOf(1, 5, 1, 3), with(sheetBinding) { listOf(stakePicker.minValue, stakePicker.maxValue, durationPicker.minValue, durationPicker.maxValue) })
        sheetBinding.stakePicker.value = 5
        shadowOf(sheetBinding.stakePicker).onValueChangeListener.onValueChange(sheetBinding.stakePicker, 1, 5)
        sheetBinding.confirmButton.performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.viewStastneDatumZodiac } }

        // Its bet button asks for the confirmation, whose yes places the date bet, charged to the player.
        binding.betButton.performClick()
        confirmTheBet(opened)
        assertEquals(380.5, await { server.balanceOf("eva@posta.cz").takeIf { it < 480.5 } }, 0.001)

        // The placed bet's page says so with the game and the amount and offers to tell of the result, the toolbar shows
        // the balance the bet left, and the golden wheel tells the coins still missing.
        await { nav.currentDestination?.id?.takeIf { it == R.id.betResultDestination } }
        val result = await { opened.host.childFragmentManager.primaryNavigationFragment as? SelbeLorResultFragment }
        val words = listOf(main.getString(R.string.bet_result_placed), "Šťastné datum 100 Kč", "O výsledku vás můžeme upozornit: nastavit upozornění.", "4 mince")
        await { result.composeNodes()?.map { it.text() }?.takeIf { it.containsAll(words) } }
        await { main.window.decorView.all().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text == "380,5 Kč" } }
        // Done closes the page, and its wheel stops turning (else its frames would go on into the next test).
        val done = result.composeNodes()!!.first { it.text() == main.getString(R.string.bet_result_action) }
        generateSequence(done) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
        await { true.takeIf { result.view == null } }
    }

    /** A player not logged in: the bet button sends her home, and no bet reaches the server. */
    @Test
    fun theBetButtonOfAPlayerNotLoggedInGoesHome() {
        val opened = openTheZodiacForm()
        val nav = Navigation.findNavController(opened.main, R.id.navHostFragment)
        opened.binding!!.betButton.performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.home } }
        assertEquals(null, server.wagerStatus("1001"))
    }

    /**
     * The Astro skin (the chooser's Orloj): its pickers on today's date, its stake sheet, its bet button. Back home,
     * WeltaTor then counts down and takes a bet (the date's ticket, left in the lotteries' tickets, stopped it).
     */
    @Test
    fun anAstroDateBetIsPlacedAtTheServer() {
        server.setDrawGameRules("WeltaTor", TestRulesServer.rules("WeltaTor", high = 60, selections = 12))
        logIn()
        val opened = openTheZodiacForm(R.string.astronomical_clock)
        val nav = Navigation.findNavController(opened.main, R.id.navHostFragment)
        val form = await { opened.host.childFragmentManager.primaryNavigationFragment as? AstroFragment }
        val binding = await { form.view?.let { DataBindingUtil.getBinding<MainFormBinding>(it) } }
        val today = Calendar.getInstance()
        await { binding.astronomicalPicker.value.takeIf { it == today.get(Calendar.DAY_OF_MONTH) } }
        assertEquals(today.get(Calendar.MONTH) + 1, binding.sunsetPicker.value)

        binding.betAmountText.performClick()
        val sheet = await { opened.host.childFragmentManager.fragments.filterIsInstance<AstroClockBottomSheet>().firstOrNull() }
        val sheetBinding = await { sheet.view?.let { DataBindingUtil.getBinding<PickerDialogBindingImpl>(it) }?.takeIf { it.stakePicker.maxValue > 1 } }
        sheetBinding.stakePicker.value = 2
        shadowOf(sheetBinding.stakePicker).onValueChangeListener.onValueChange(sheetBinding.stakePicker, 1, 2)
        sheetBinding.confirmButton.performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.viewStastneDatumBet } }

        binding.confirmButton.performClick()
        confirmTheBet(opened)
        assertEquals(440.5, await { server.balanceOf("eva@posta.cz").takeIf { it < 480.5 } }, 0.001)

        nav.popBackStack(R.id.home, false)
        nav.navigate(Uri.parse("lottery://game/vsechno-nebo-nic"))
        val game = await { opened.host.childFragmentManager.primaryNavigationFragment as? WeltaTorFragment }
        val screen = await { game.view?.let { DataBindingUtil.getBinding<NumberPadBindingBase>(it) } }
        await { ViewModelProvider(game)[DrawViewModel::class.java].drawInfo.remainingTime.value }
        await { screen.numberButton5.takeIf { screen.dateText.isShown && it.isShown } }.performClick()
        await { screen.numberButton2.takeIf { it.isShown } }.performClick()
        await { server.balanceOf("eva@posta.cz").takeIf { it < 440.5 } }
        saveScreen(opened.main.window.decorView, "weltator-after-date-bet")
    }
}
