package app.di4

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import android.widget.Button
import app.login2.LoginViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import cz.garrimex.loterie.App
import app.wincheck.databinding.FragmentWincheckBinding
import cz.garrimex.loterie.wincheck.ui.WincheckFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import devicecamera.CameraStandIn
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
import java.time.Duration

/** The ticket scan, opened by its link: the camera sees a ticket's code, and the ticket's win check shows its result. */
@RunWith(RobolectricTestRunner::class)
class TicketScanJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun stop() {
        CameraStandIn.show(null)
        server.stop()
    }

    private lateinit var host: NavHostFragment
    private lateinit var main: MainActivity

    private fun openScan(): NavController {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://scan/"), RuntimeEnvironment.getApplication(), MainActivity::class.java)
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle(1000)
        host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return host.navController
    }

    private fun idle(millis: Long) = repeat((millis / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun NavController.current() = RuntimeEnvironment.getApplication().resources.getResourceEntryName(currentDestination!!.id)

    /** A picture of a code as the camera would see it: black bars on white. */
    private fun code(format: BarcodeFormat, text: String): Bitmap {
        val matrix = MultiFormatWriter().encode(text, format, 400, 200)
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    private fun <T> await(read: () -> T?): T {
        repeat(100) {
            idle(100)
            read()?.let { return it }
        }
        error("nothing came")
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun aScannedTicketsCodeOpensTheTicketsWinCheck() {
        server.addWincheckDraw("Keno", 100, "2026-12-01T18:00:00", listOf(1, 2, 3, 40, 50))
        server.setWincheckPrize(3, 50.0)
        server.addSoldTicket("4711000123", "Keno", 100, 1, listOf(1, 2, 3, 4, 5))
        val nav = openScan()
        assertEquals("ticketScanningDestination", nav.current())

        CameraStandIn.show(code(BarcodeFormat.CODE_128, "4711000123"))
        // The scanned ticket's sheet checks the ticket; a won ticket goes on to its win check.
        assertEquals("wincheckDestination", await { nav.current().takeIf { it == "wincheckDestination" } })
        // The win check of the scanned ticket: the server found the sold ticket by its serial number, three numbers won.
        val screen = host.childFragmentManager.fragments.single { it is WincheckFragment }
        val list = DataBindingUtil.getBinding<FragmentWincheckBinding>(screen.requireView())!!.recyclerView
        idle(2000)
        assertTrue(list.texts().toString(), "50 Kč" in list.texts())
    }

    /**
     * A lost ticket's scan: the scanned ticket's sheet shows the ticket and says it did not win; then the player, not
     * logged in, is shown the way to bet online (the retail transition).
     */
    @Test
    fun aLostScannedTicketLeadsToTheRetailTransition() {
        server.addWincheckDraw("Keno", 100, "2026-12-01T18:00:00", listOf(1, 2, 3, 40, 50))
        server.addSoldTicket("4711000124", "Keno", 100, 1, listOf(6, 7, 8, 9, 10))
        val nav = openScan()
        CameraStandIn.show(code(BarcodeFormat.CODE_128, "4711000124"))
        // The sheet checks the ticket and says it did not win; that message gone, the transition shows.
        val reached = runCatching { await { nav.current().takeIf { it == "retailTransitionDestination" } } }
        assertEquals("retailTransitionDestination", reached.getOrElse { nav.current() })
        val transition = host.childFragmentManager.fragments.last()
        assertEquals("RetailTransitionFragment", transition.javaClass.simpleName)
    }

    /** A QR code is no ticket's code: the scanner does not take it, and the scan screen stays. */
    @Test
    fun aCodeThatIsNoTicketIsNotTaken() {
        val nav = openScan()
        CameraStandIn.show(code(BarcodeFormat.QR_CODE, "4711000123"))
        idle(1500)
        assertEquals("ticketScanningDestination", nav.current())
    }

    /**
     * A ticket code's kind that belongs to no ticket: the server refuses the code, and the scanned ticket's sheet opens
     * the scan's hint, whose button opens the scanner again.
     */
    @Test
    fun aCodeOfNoTicketOpensTheScanHint() {
        val nav = openScan()
        CameraStandIn.show(code(BarcodeFormat.CODE_128, "4711999999"))
        assertEquals("scanHintDestination", await { nav.current().takeIf { it == "scanHintDestination" } })
        val hint = (host.childFragmentManager.fragments.last() as DialogFragment).dialog as AlertDialog
        assertTrue(hint.findViewById<TextView>(android.R.id.message)!!.text.contains("sériovým číslem"))
        CameraStandIn.show(null)
        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("ticketScanningDestination", await { nav.current().takeIf { it == "ticketScanningDestination" } })
        assertEquals("TicketScanningFragment", host.childFragmentManager.fragments.single().javaClass.simpleName)
    }

    private fun login() {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        server.addPlayer("eva@posta.cz", "secret", "p-8", "Eva", "Nova", 480.5)
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "eva@posta.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        await { login.resultEvent.value }
    }

    /** A player with no scan: the "Naskenované" tab says so, and its button opens the scan. */
    @Test
    fun theEmptyScannedTabLeadsToTheScan() {
        login()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        idle(1000)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.evtaVioGraph)!!.performClick()
        val tabs = await { host.childFragmentManager.fragments.firstOrNull()?.view?.all()?.filterIsInstance<TabLayout>()?.firstOrNull()?.takeIf { it.tabCount == 4 } }
        tabs.getTabAt(3)!!.view.performClick()
        val scan = await {
            host.childFragmentManager.fragments.first().childFragmentManager.fragments
                .firstOrNull { it.javaClass.simpleName == "MyScannedListFragment" }?.view?.all()?.filterIsInstance<Button>()?.firstOrNull()
        }
        assertEquals("Naskenovat tiket", scan.text.toString())
        scan.performClick()
        assertEquals("ticketScanningDestination", await { host.navController.current().takeIf { it == "ticketScanningDestination" } })
    }

    /**
     * The player's "My bets": the scanned ticket shows in the "Naskenované" tab with its scan's time in Czech, and opens
     * in its detail, which shows the time alike and checks the ticket.
     */
    @Test
    fun aScannedTicketShowsInTheScannedTabAndOpensInItsDetail() {
        login()
        server.addWincheckDraw("Keno", 100, "2026-12-01T18:00:00", listOf(1, 2, 3, 40, 50))
        server.setWincheckPrize(3, 50.0)
        server.addSoldTicket("4711000123", "Keno", 100, 1, listOf(1, 2, 3, 4, 5))
        val nav = openScan()
        CameraStandIn.show(code(BarcodeFormat.CODE_128, "4711000123"))
        await { nav.current().takeIf { it == "wincheckDestination" } }

        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.evtaVioGraph)!!.performClick()
        val tabs = await { host.childFragmentManager.fragments.firstOrNull()?.view?.all()?.filterIsInstance<TabLayout>()?.firstOrNull()?.takeIf { it.tabCount == 4 } }
        tabs.getTabAt(3)!!.view.performClick()
        val list = await {
            host.childFragmentManager.fragments.first().childFragmentManager.fragments
                .firstOrNull { it.javaClass.simpleName == "MyScannedListFragment" }?.view
        }
        val row = await { list.all().filterIsInstance<RecyclerView>().first().findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("4711000123", row.texts().first())
        // The scan's time reads as the app's other dates, in Czech ("18. 12. 2026 6:22", not "Dec 18, 2026, 6:22 AM").
        val czech = Regex("""\d{1,2}\. \d{1,2}\. \d{4} \d{1,2}:\d{2}""")
        assertTrue(row.texts().toString(), czech.matches(row.texts()[1]))
        saveScreen(main.window.decorView, "scanned-list")
        row.performClick()

        assertEquals("scannedDetailDestination", await { nav.current().takeIf { it == "scannedDetailDestination" } })
        val detail = host.childFragmentManager.fragments.last().requireView()
        await { detail.texts().takeIf { "4711000123" in it } }
        assertTrue(detail.texts().toString(), detail.texts().any { czech.matches(it) })
        saveScreen(main.window.decorView, "scanned-detail")
        await { detail.all().filterIsInstance<Button>().single().takeIf { it.isEnabled } }.performClick()
        assertEquals("wincheckDestination", await { nav.current().takeIf { it == "wincheckDestination" } })
    }

    /**
     * A scanned code that the server refuses, checked again from the "Naskenované" tab: its win check shows the error
     * with its retry (the screen stayed blank).
     */
    @Test
    fun aRefusedScannedCodesCheckShowsTheError() {
        login()
        val nav = openScan()
        CameraStandIn.show(code(BarcodeFormat.CODE_128, "5830009090"))
        await { nav.current().takeIf { it == "scanHintDestination" } }
        CameraStandIn.show(null)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.evtaVioGraph)!!.performClick()
        val tabs = await { host.childFragmentManager.fragments.firstOrNull()?.view?.all()?.filterIsInstance<TabLayout>()?.firstOrNull()?.takeIf { it.tabCount == 4 } }
        tabs.getTabAt(3)!!.view.performClick()
        val list = await {
            host.childFragmentManager.fragments.first().childFragmentManager.fragments
                .firstOrNull { it.javaClass.simpleName == "MyScannedListFragment" }?.view
        }
        await { list.all().filterIsInstance<RecyclerView>().first().findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        await { nav.current().takeIf { it == "scannedDetailDestination" } }
        val detail = host.childFragmentManager.fragments.last().requireView()
        await { detail.all().filterIsInstance<Button>().single().takeIf { it.isEnabled } }.performClick()
        assertEquals("wincheckDestination", await { nav.current().takeIf { it == "wincheckDestination" } })
        val screen = host.childFragmentManager.fragments.single { it is WincheckFragment }.requireView()
        await { screen.all().filterIsInstance<Button>().firstOrNull { it.isShown && it.text == "Zkusit znovu" } }
        assertTrue(screen.texts().toString(), screen.all().filterIsInstance<TextView>().any { it.isShown && it.text == "Služba není dostupná" })
    }
}
