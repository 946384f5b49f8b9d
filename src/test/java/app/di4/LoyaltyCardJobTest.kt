package app.di4

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.services.DeeplinkPushPayload
import devicecamera.CameraStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.URL
import java.time.Duration

/**
 * The loyalty card, from its link (a push's `exampleapp://loyalty/`): with no card the empty state opens; a number typed
 * or scanned that the loyalty server does not know gives a message, a known one opens the card screen to confirm it
 * (reported to the server with how it was entered, stored on the device); the stored card's delete, once confirmed,
 * leads back to the empty state.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyCardJobTest {
    private lateinit var server: StubServer
    private lateinit var main: MainActivity
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() {
        CameraStandIn.show(null)
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        error("not reached")
    }

    private fun current() = main.resources.getResourceEntryName(host.navController.currentDestination!!.id)

    private fun screen(): Fragment = host.childFragmentManager.fragments.last()

    private fun <V : View> view(id: String): V =
        screen().requireView().findViewById<V>(main.resources.getIdentifier(id, "id", main.packageName))!!

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** Whether the text shows in the activity's window or in the sheet's. */
    private fun shows(text: String) = listOfNotNull(main.window.decorView, (screen() as? DialogFragment)?.dialog?.window?.decorView)
        .flatMap { it.all() }.any { it is TextView && it.text.toString() == text }

    /** A loyalty link, as a push hands it to MainActivity, until the destination shows. */
    private fun openLink(link: String, destination: String) {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtras(Bundle().apply { putParcelable("ARG_PUSH_PAYLOAD", DeeplinkPushPayload(link)) })
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        idleUntil { host.navController.currentDestination != null && current() == destination && screen().view != null }
    }

    /** The loyalty card's link; with no card stored, the empty state. */
    private fun openEmptyState() = openLink("exampleapp://loyalty/", "loyaltyEmptyDestination")

    /** A finger on the control's middle through the window, the screen scrolled until it shows: what lies on top takes it. */
    private fun fingerOn(control: View) {
        control.requestRectangleOnScreen(Rect(0, 0, control.width, control.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { control.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + control.width / 2f, at[1] + control.height / 2f, 0))
    }

    /** The card screen confirms the card found; the server hears of it, and the card shows as stored. */
    private fun confirmCard(number: String, scanFlag: String) {
        idleUntil { current() == "loyaltyCardFragment" && screen().view != null }
        assertEquals(number, view<TextView>("textLoyaltyCardNumber").text.toString())
        fingerOn(view<Button>("buttonLoyaltyCardAction"))
        idleUntil { view<Button>("buttonLoyaltyCardDelete").visibility == View.VISIBLE }
        assertEquals(listOf("$number:$scanFlag"), server.loyaltyCardUpdates())
        assertEquals(main.getString(loyalty.R.string.loyalty_card_title), view<TextView>("textLoyaltyCardTitle").text.toString())
    }

    /** A logged-in player's card on the small screen, whose content ends above the chat button: it scrolls to its buttons. */
    @Test
    fun aCardTypedInIsConfirmedAndDeleted() {
        server.addLoyaltyCard("1234567890", false)
        server.addPlayer("eva@posta.cz", "heslo", "p-9", "Eva", "Nova", 300.0)
        val login = loginViewModelSubmitted("eva@posta.cz", "heslo")
        idleUntil { login.resultEvent.value != null }
        openEmptyState()
        val entry = view<EditText>("editInputEmptyManualEntry")
        val add = view<Button>("buttonEmptyAddCard")
        entry.setText("12345")
        assertEquals(false, add.isEnabled)

        // A number the loyalty server does not know.
        entry.setText("0000000000")
        add.performClick()
        idleUntil { shows(main.getString(loyalty.R.string.loyalty_info_message)) }

        entry.setText("1234567890")
        add.performClick()
        confirmCard("1234567890", "MANUAL")
        saveScreen(main.window.decorView, "loyalty-card")

        // The stored card is deleted after the confirmation: the empty state again.
        fingerOn(view<Button>("buttonLoyaltyCardDelete"))
        idleUntil { current() == "confirmDeleteDialog" && screen().view != null }
        view<Button>("buttonDeleteConfirm").performClick()
        idleUntil { current() == "loyaltyEmptyDestination" && screen().view != null }
    }

    @Test
    fun aScannedCardIsConfirmed() {
        server.addLoyaltyCard("4711000123", true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val matrix = MultiFormatWriter().encode("4711000123", BarcodeFormat.CODE_128, 400, 200)
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE }
        CameraStandIn.show(Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888))
        openEmptyState()

        view<Button>("buttonEmptyScanCard").performClick()
        confirmCard("4711000123", "SCAN")
    }

    @Test
    fun theLoyaltyPageOpensFromItsLinkAndLeadsBackToTheCard() {
        server.addLoyaltyCard("1234567890", false)
        openEmptyState()
        view<EditText>("editInputEmptyManualEntry").setText("1234567890")
        view<Button>("buttonEmptyAddCard").performClick()
        confirmCard("1234567890", "MANUAL")
        openLink("exampleapp://loyalty/web", "loyaltyWebViewDestination")
        // The page loaded is the loyalty site's start page, which the stand-in server serves.
        val url = shadowOf(view<WebView>("webView")).lastLoadedUrl
        assert(URL(url).readText().contains("Věrnostní program")) { url }

        // The menu's card item opens the stored card, though the link put no card below the page.
        shadowOf(main).clickMenuItem(loyalty.R.id.loyalty_cards)
        idleUntil { current() == "loyaltyCardFragment" && screen().view != null }
        idleUntil { view<TextView>("textLoyaltyCardNumber").text.toString() == "1234567890" }
    }
}
