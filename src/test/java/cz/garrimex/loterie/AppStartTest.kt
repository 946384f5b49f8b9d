package cz.garrimex.loterie

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.notification.NotificationOnboardingViewModel
import app.ui.binding2.LoginFormBinding
import app.homepage.ui.HomepageAdapter
import com.google.android.material.navigation.NavigationView
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.notificationcenter.data.dialog.NotificationsDialogFragment
import cz.garrimex.loterie.settings.fragment.SettingsFragment
import cz.garrimex.loterie.user.login.LoginFragment
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import cz.garrimex.loterie.tutorial.TutorialFragment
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
import java.io.File

/**
 * The program's start as Android runs it: App, the launcher activity with the stand-in server behind it, then
 * MainActivity with its bottom bar and drawer (the splash outcomes: app.di4.SplashOutcomesTest). The README's start
 * command runs this class: each screen it reaches is saved as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStartTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        // The first screen's tiles: the homepage sections of the remote configuration (none by default: the home
        // screen then shows its error state) and the quick bets of the Sportka and Eurojackpot tiles.
        server.addQuickWager("sportka", "Sportka 3 sloupce", 20, 1, 100, 3, "3 sloupce", "Sance", "1 slosovani")
        server.addQuickWager("eurojackpot", "Eurojackpot 2 sloupce", 60, 1, 120, 2, "2 sloupce", "1 slosovani")
        server.addHomepageItem("sportka", "1x1.825", server.url() + "/img/sportka.png", "garrimex://lotteries/sportka")
        server.addHomepageItem("eurojackpot", "1x1", server.url() + "/img/eurojackpot.png", "garrimex://lotteries/eurojackpot")
        server.setJackpot("sportka", 42_000_000.0)
        server.setJackpot("eurojackpot", 250_000_000.0)

        // What those games' bets need: their rules (Sportka's with its add-on Sance, Eurojackpot's with its add-on
        // Extra 6: without them its quick bet composes nothing) and their coming draws.
        server.setDrawGameRules("Sportka", app.rules.TestRulesServer.rules("Sportka", drawNames = listOf("WEDNESDAY", "FRIDAY", "SUNDAY")))
        server.setDrawGameRules("Sance", app.rules.TestRulesServer.rules("Sance", low = 0, high = 9, selections = 6))
        server.setDrawGameRules("Eurojackpot", app.rules.TestRulesServer.rules("Eurojackpot", high = 50, selections = 5,
            drawNames = listOf("TUESDAY", "FRIDAY")))
        server.setDrawGameRules("Extra6", app.rules.TestRulesServer.rules("Extra6", low = 0, high = 9, selections = 6))
        repeat(7) {
            val day = java.time.LocalDate.now().plusDays(it + 1L)
            server.addFutureDraw("sportka", 700L + it, "${day}T20:00:00")
            server.addFutureDraw("eurojackpot", 800L + it, "${day}T20:00:00")
        }
        // A device draws its Android id at its first start; Robolectric's has none (contact support's mail reads it).
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "%016x".format(kotlin.random.Random.nextLong()))
        // Android creates the manifest's FirebaseInitProvider before the application; Robolectric leaves
        // manifest providers to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun startReachesMainActivityWithItsBottomBarAndDrawer() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        save(splash, "1-splash")
        val next = await { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // A new player: the alert queue opens the tutorial, then, once back leaves it for home, the push opt-in prompt,
        // which "later" closes.
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        await { host.childFragmentManager.fragments.filterIsInstance<TutorialFragment>().firstOrNull() }
        main.onBackPressedDispatcher.onBackPressed()
        val prompt = await { host.childFragmentManager.fragments.filterIsInstance<NotificationsDialogFragment>().firstOrNull() }
        ViewModelProvider(prompt)[NotificationOnboardingViewModel::class.java].postponeConsent()
        await { host.childFragmentManager.fragments.none { it is NotificationsDialogFragment }.takeIf { it } }
        await { host.navController.currentDestination?.id?.takeIf { it == R.id.home } }
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.bottomNavigation).visibility)
        // The first screen is home: the drawer's listener checks its home item.
        assertTrue(main.requireViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.home).isChecked)
        // Home lists the sections of the server's configuration as tiles.
        val home = main.requireViewById<View>(R.id.navHostFragment).withDescendants().filterIsInstance<RecyclerView>().first { it.adapter is HomepageAdapter }
        assertEquals(2, await { home.adapter!!.itemCount.takeIf { it > 0 } })
        await { home.childCount.takeIf { it > 0 } }
        // The tiles' pictures come from the server's image URLs.
        await { home.withDescendants().filterIsInstance<ImageView>().firstOrNull { it.drawable is BitmapDrawable } }
        // The Sportka tile's quick bet: its button's words stand whole on one line ('KČ' had wrapped onto a cut-off one).
        quickBetReadsWhole(home)
        save(main, "2-main")
        // The drawer's settings item opens the security settings; without a PIN activation its view model keeps
        // the biometric switch hidden.
        main.requireViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.settingsGraph, 0)
        val settings = await {
            main.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments
                ?.filterIsInstance<SettingsFragment>()?.firstOrNull()?.view
        }
        assertEquals(View.GONE, settings.requireViewById<View>(R.id.biometricsSwitch).visibility)
        save(main, "3-settings")
        // The login screen: each of its controls shows a word, the password input hides what is typed.
        (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController.navigate(R.id.action_to_login)
        val form = DataBindingUtil.getBinding<LoginFormBinding>(await {
            main.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments
                ?.filterIsInstance<LoginFragment>()?.firstOrNull()?.view
        })!!
        assertEquals(listOf("Přihlásit se", "Zapomenuté heslo", "Registrace"),
            listOf(form.confirmButton, form.resendButton, form.cancelButton).map { it.text.toString() })
        assertEquals("Heslo", form.codeInput.hint.toString())
        assertTrue(form.codeInput.transformationMethod is PasswordTransformationMethod)
        save(main, "4-login")
    }

    /**
     * Home on the default small screen: the Sportka tile's quick-bet panel shows its title over its lines and its
     * button, whose words stand whole on one line (half the screen wide, the tile left the button a 2 px orange line).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp-mdpi")
    fun homesQuickBetOnTheSmallScreen() {
        app.di4.firstRunAlertsAnswered()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = await { main.requireViewById<View>(R.id.navHostFragment).withDescendants().filterIsInstance<RecyclerView>().firstOrNull { it.adapter is HomepageAdapter } }
        val button = quickBetReadsWhole(home)
        val title = home.semanticsNodes().single { it.text() == "Sportka 3 sloupce" }.boundsInRoot
        assertTrue(title.height > 0 && title.bottom <= button.boundsInRoot.top)
        // Scrolled down to the panel, as the player does, for its picture.
        home.scrollBy(0, home.getChildAt(0).top + button.boundsInRoot.bottom.toInt() + 16 * main.resources.displayMetrics.density.toInt() - home.height)
        idle()
        save(main, "5-home-small")
    }

    private fun View.semanticsNodes() =
        withDescendants().filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.withChildren() }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }?.replace('\u00a0', ' ')

    /**
     * Home's quick-bet label, 'VSADIT 100 KČ', drawn whole on its button, which the panel's title and lines leave its
     * height ('KČ' had wrapped onto a line cut off by the button); returns the button.
     */
    private fun quickBetReadsWhole(home: View): SemanticsNode {
        val label = await { home.semanticsNodes().firstOrNull { it.text() == "VSADIT 100 KČ" } }
        val button = generateSequence(label) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
        assertEquals(label.boundsInRoot, label.boundsInRoot.intersect(button.boundsInRoot))
        assertTrue(button.boundsInRoot.height >= 36 * home.resources.displayMetrics.density)
        return button
    }

    private fun <T : Any> await(value: () -> T?): T {
        repeat(200) {
            // The clock moves, so that frames (and the image loads that wait for a layout) run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("the start did not get there within 10 s")
    }

    private fun SemanticsNode.withChildren(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withChildren() }

    private fun View.withDescendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).withDescendants() } } ?: emptyList())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun save(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Compose draws through render nodes, which only Robolectric's hardware rendering replays.
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
        PixelCopy.request(activity.window, bitmap, {}, Handler(Looper.getMainLooper()))
        idle()
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
