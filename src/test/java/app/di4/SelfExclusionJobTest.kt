package app.di4

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding2.LoginFormBinding
import app.ui.binding2.ProfileBindingBase
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.user.login.LoginFragment
import cz.garrimex.loterie.user.onboarding.OnboardingLoginFragment
import cz.garrimex.loterie.user.panicbutton.countdown.CountdownFragment
import cz.garrimex.loterie.user.panicbutton.longexclusion.LongExclusionFragment
import cz.garrimex.loterie.user.panicbutton.otp.ExclusionOtpFragment
import cz.garrimex.loterie.user.panicbutton.permanentexclusion.PermanentExclusionFragment
import cz.garrimex.loterie.user.panicbutton.permanentlyexcluded.PermanentlyExcludedDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/**
 * A temporarily excluded player is shown, back on home after the login, the countdown of the exclusion (home's alert queue
 * runs the panic button's check); "block longer" offers the longer periods, and the one chosen is set at the
 * server once the code sent by e-mail confirms it; the countdown then counts the longer one down.
 */
@RunWith(RobolectricTestRunner::class)
class SelfExclusionJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    private fun idle() = ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)

    private fun <T : Any> await(value: () -> T?): T? {
        repeat(600) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** The compose screen's node that shows the text. */
    private fun View.node(text: String): SemanticsNode? {
        val root = descendants().firstNotNullOfOrNull { it as? ViewRootForTest } ?: return null
        return root.semanticsOwner.unmergedRootSemanticsNode.all()
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text }
    }

    /** The compose screen's node that shows the text and takes a click (the node or its nearest clickable parent). */
    private fun View.clickable(text: String): SemanticsNode? {
        var node = node(text) ?: return null
        while (!node.config.contains(SemanticsActions.OnClick)) node = node.parent ?: return null
        return node
    }

    private fun View.tap(text: String) = await { clickable(text) }!!.config[SemanticsActions.OnClick].action!!()

    /** The button that shows the text stands a button's height (48 dp) tall, its word drawn whole inside it. */
    private fun View.assertButtonShows(text: String) {
        val button = await { clickable(text)?.takeIf { it.size.height > 0 } }!!
        val word = node(text)!!
        val top = word.positionInRoot.y - button.positionInRoot.y
        assertTrue("$text: ${word.size} at $top in ${button.size}", button.size.height >= 48 * resources.displayMetrics.density - 1 &&
            word.size.height > 0 && top >= 0 && top + word.size.height <= button.size.height)
    }

    /** Starts MainActivity and logs the player in through the login screen; the PIN offer declined, home's alert queue goes on. */
    private fun logIn(email: String): NavHostFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.action_to_login)
        idle()
        val form = DataBindingUtil.getBinding<LoginFormBinding>((host.childFragmentManager.fragments.last() as LoginFragment).requireView())!!
        form.passwordInput.setText(email)
        form.codeInput.setText("secret")
        form.confirmButton.performClick()
        val offer = await { host.childFragmentManager.fragments.lastOrNull() as? OnboardingLoginFragment }!!
        DataBindingUtil.getBinding<ProfileBindingBase>(offer.requireView())!!.secondaryButton.performClick()
        return host
    }

    @Test
    fun temporarilyExcludedPlayerBlocksLonger() {
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.0)
        server.addSelfExclusion("p-7", "Hour")
        val host = logIn("ann@example.cz")

        fun top() = host.childFragmentManager.fragments.lastOrNull()
        val countdown = await { top() as? CountdownFragment }!!
        countdown.requireView().tap("ZABLOKOVAT NA DELŠÍ DOBU")

        val longer = await { top() as? LongExclusionFragment }!!
        longer.requireView().tap("2 TÝDNY")
        longer.requireView().tap("ZABLOKOVAT")

        val otp = await { top() as? ExclusionOtpFragment }!!
        await { otp.view?.node("Kód jsme poslali na ann@example.cz.") }!!
        val code = await { server.exclusionCodeSentTo("p-7") }!!
        await { otp.view?.descendants()?.filterIsInstance<EditText>()?.firstOrNull() }!!.setText(code)
        otp.requireView().assertButtonShows("POTVRDIT")
        otp.requireView().tap("POTVRDIT")
        // The new countdown is the two weeks' (13 days left), and its "Rozumím" leaves for home.
        val longerCountdown = await { (top() as? CountdownFragment)?.takeIf { it !== countdown } }!!
        assertEquals(listOf("Hour", "Week"), server.selfExclusionsOf("p-7"))
        await { longerCountdown.view?.node("13") }!!
        longerCountdown.requireView().tap("ROZUMÍM")
        await { host.navController.currentDestination?.id?.takeIf { it == R.id.home } }!!
    }

    /**
     * The countdown comes over home once the login's PIN offer is declined (home's alert queue holds it back on the
     * login's screens), and its "Rozumím" leaves it for home with its bottom bar.
     */
    @Test
    fun temporarilyExcludedPlayerUnderstandsAndIsBackHome() {
        server.addPlayer("dan@example.cz", "secret", "p-6", "Dan", "Lee", 10.0)
        server.addSelfExclusion("p-6", "Hour")
        val host = logIn("dan@example.cz")

        val countdown = await { host.childFragmentManager.fragments.lastOrNull() as? CountdownFragment }!!.requireView()
        countdown.assertButtonShows("ROZUMÍM")
        countdown.tap("ROZUMÍM")
        await { host.navController.currentDestination?.id?.takeIf { it == R.id.home } }!!
        assertEquals(View.VISIBLE, host.requireActivity().requireViewById<View>(R.id.bottomNavigation).visibility)
    }

    /** "Block longer" while the exclusion runs more than a month yet offers the permanent exclusion. */
    @Test
    fun longExcludedPlayerIsOfferedThePermanentExclusion() {
        server.addPlayer("cyd@example.cz", "secret", "p-9", "Cyd", "Lee", 10.0)
        server.addSelfExclusion("p-9", "Year")
        val host = logIn("cyd@example.cz")

        fun top() = host.childFragmentManager.fragments.lastOrNull()
        await { top() as? CountdownFragment }!!.requireView().tap("ZABLOKOVAT NA DELŠÍ DOBU")
        await { (top() as? PermanentExclusionFragment)?.view?.clickable("VYLOUČIT") }!!
    }

    /**
     * A permanently excluded player is shown, once the login leads on, the national register's block (its texts from
     * the server); its button closes it.
     */
    @Test
    fun permanentlyExcludedPlayerIsToldSo() {
        server.addPlayer("bob@example.cz", "secret", "p-8", "Bob", "Lee", 10.0)
        server.addSelfExclusion("p-8", "Permanent")
        val host = logIn("bob@example.cz")

        fun top() = host.childFragmentManager.fragments.lastOrNull()
        val dialog = await { top() as? PermanentlyExcludedDialog }!!
        dialog.requireView().tap("ROZUMÍM")
        await { (top() !is PermanentlyExcludedDialog).takeIf { it } }!!
    }
}
