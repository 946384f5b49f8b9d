/*
 * Covers the registration screen reached from the login screen through the register() helper,
 * which builds the main activity, navigates to login and clicks the form's cancelButton. The
 * WebView package set on ShadowWebView before each flow chooses between two cases. With a package,
 * the screen's WebView loads a URL on localhost:18080. With no package, a snackbar appears and the
 * login fragment is on top again. One test drives the kept ActivityController through pause, stop,
 * start and resume to check that the web view keeps its last URL. The await helper returns null on
 * timeout, so callers unwrap with !! or assertNotNull.
 */
package app.di4

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding2.LoginFormBinding
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.user.login.LoginFragment
import cz.garrimex.loterie.user.registration.RegistrationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowWebView
import stubserver.StubServer

/**
 * Registration from the login screen: its register button opens the registration screen (its destination in the main
 * graph), which loads the operator's registration page in its web view; without an installed WebView the screen tells
 * so and closes.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationScreenTest {
    private lateinit var server: StubServer
    /**
     * Kept in a field so a test can drive the activity's lifecycle after register() has returned.
     */
    private lateinit var activity: ActivityController<MainActivity>

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    /**
     * Runs the tasks already queued on the main looper; it is called after each navigation step so
     * the fragment transaction completes before the next lookup.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 160 times with 50 ms sleeps, about 8 seconds in all. It returns null instead of
     * failing, so each test decides how a timeout fails.
     */
    private fun <T : Any> await(value: () -> T?): T? {
        repeat(160) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Lists this view and all its descendants depth-first, the view itself first.
     */
    private fun View.withDescendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).withDescendants() } } ?: emptyList())

    /** Opens the login screen and taps its register button. */
    private fun register(): Pair<MainActivity, NavHostFragment> {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = activity.get()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.action_to_login)
        idle()
        // single() requires the login fragment to be the host's only child at this point.
        // cancelButton is the button these tests click to reach the registration screen.
        val form = DataBindingUtil.getBinding<LoginFormBinding>((host.childFragmentManager.fragments.single() as LoginFragment).requireView())!!
        form.cancelButton.performClick()
        idle()
        return main to host
    }

    @Test
    fun registrationPageOpensFromTheLoginScreen() {
        // Sets an installed WebView package. The third test clears it to reach the error path.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val (_, host) = register()
        val screen = await { host.childFragmentManager.fragments.lastOrNull() as? RegistrationFragment }!!
        val webView = screen.requireView().withDescendants().filterIsInstance<WebView>().single()
        // lastLoadedUrl stays null until the screen calls loadUrl, so it is polled.
        val url = await { shadowOf(webView).lastLoadedUrl }!!
        // Only the prefix is compared, so query parameters after the path do not affect the check.
        assertTrue(url, url.startsWith("http://localhost:18080/registrace"))
        // No session yet: the page gets no player headers.
        assertEquals(emptyMap<String, String>(), shadowOf(webView).lastAdditionalHttpHeaders)
    }

    @Test
    fun backInTheAppTheRegistrationPageStaysWhereThePlayerWas() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val (_, host) = register()
        val screen = await { host.childFragmentManager.fragments.lastOrNull() as? RegistrationFragment }!!
        val webView = screen.requireView().withDescendants().filterIsInstance<WebView>().single()
        // Waits for the screen's own first load, so the manual loadUrl below is the last load
        // recorded.
        await { shadowOf(webView).lastLoadedUrl }!!
        // The player goes on to the page's next step, leaves the app and comes back.
        webView.loadUrl("http://localhost:18080/registrace/krok-2")
        // Sends the activity to the background in the order pause, then stop.
        activity.pause().stop()
        idle()
        activity.start().resume()
        idle()
        // If returning to the foreground had reloaded the page, lastLoadedUrl would no longer be
        // the krok-2 address.
        assertEquals("http://localhost:18080/registrace/krok-2", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun withoutWebViewTheScreenSaysSoAndCloses() {
        // A null package means no WebView provider is installed.
        ShadowWebView.setCurrentWebViewPackage(null)
        val (main, host) = register()
        // Searches the whole window's decor view by the Material snackbar_text id, because the
        // snackbar is not part of the fragment's view.
        val message = await {
            main.window.decorView.withDescendants().filterIsInstance<TextView>()
                .firstOrNull { it.id == com.google.android.material.R.id.snackbar_text }
        }
        assertEquals(main.getString(R.string.errorWebViewUnavailable), message!!.text.toString())
        // Finding LoginFragment on top again shows that the registration screen closed after its
        // message.
        assertNotNull(await { host.childFragmentManager.fragments.lastOrNull() as? LoginFragment })
    }
}
