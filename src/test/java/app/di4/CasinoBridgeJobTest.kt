package app.di4

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.casino.bridge.ui.RenveRioWebFragment
import cz.garrimex.loterie.main.MainActivity
import java.time.Duration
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
import org.robolectric.shadows.ShadowWebView
import stubserver.StubServer

/**
 * The casino's bridge: when the server's config turns the casino switch on, the e-scratch list's toolbar shows it in
 * place of the logo; a tap opens the casino app, or, the app not being installed, the in-app games page from the
 * server, in its own dialog.
 */
@RunWith(RobolectricTestRunner::class)
class CasinoBridgeJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        server.casinoSwitchShown = true
        server.addGame(77, "Lucky Reels", "lucky-reels", "landscape")
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        // No casino app on the device: the link to it finds no activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    }

    @After
    fun stop() = server.stop()

    private fun <T : Any> await(find: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            find()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not shown")
    }

    private fun View.views(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views() } } ?: emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun casinoSwitchOpensTheGamesPage() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("garrimex://e-scratches/"), RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The server's switch replaces the toolbar's logo with the casino button.
        val button = await {
            main.supportActionBar?.customView?.views()?.filterIsInstance<ViewRootForTest>()?.firstOrNull()
                ?.semanticsOwner?.unmergedRootSemanticsNode?.all()?.firstOrNull { it.config.contains(SemanticsActions.OnClick) }
        }
        // The button's word shows through its icon (an opaque square stood over the word's middle and hid its letters):
        // in the icon's middle, the letters stand out from the pill.
        val pill = main.supportActionBar!!.customView.views().filterIsInstance<ViewRootForTest>().first().view
        val picture = Bitmap.createBitmap(pill.width, pill.height, Bitmap.Config.ARGB_8888).also { pill.draw(Canvas(it)) }
        val icon = button.all().first { SemanticsProperties.ContentDescription in it.config }.boundsInRoot
        val xs = (icon.left + icon.width / 4).toInt()..(icon.right - icon.width / 4).toInt()
        val ys = (icon.top + icon.height / 4).toInt()..(icon.bottom - icon.height / 4).toInt()
        val lights = xs.flatMap { x -> ys.map { y -> Color.luminance(picture.getPixel(x, y)) } }
        assertTrue("${lights.min()}..${lights.max()}", (lights.max() + 0.05) / (lights.min() + 0.05) > 3)
        saveScreen(main.window.decorView, "casino-button")
        button.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        saveScreen(main.window.decorView, "casino-button-tapped")
        val page = await {
            host.childFragmentManager.fragments.filterIsInstance<RenveRioWebFragment>().firstOrNull()?.dialog?.window?.decorView
                ?.views()?.filterIsInstance<WebView>()?.firstOrNull()?.let { shadowOf(it).lastLoadedUrl }
        }
        assertEquals("/hry", Uri.parse(page).path)
        assertEquals("false", Uri.parse(page).getQueryParameter("mobileview"))
        assertEquals(R.id.renveRioWebDestination, host.navController.currentDestination!!.id)
    }
}
