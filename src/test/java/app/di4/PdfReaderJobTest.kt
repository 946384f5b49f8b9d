/*
 * Logs a player in through LoginViewModel against the StubServer, opens MainActivity, moves to
 * Info through the drawer menu and clicks the FAQ entry found in InfoFragment's Compose semantics
 * tree. It then calls the WebView's JavaScript bridge openPdf from a worker thread and polls the
 * NavHostFragment's children until PdfReaderFragment's PdfView has items. The PdfEngine shadow,
 * registered through @Config, parses page sizes from the PDF bytes in create and answers page
 * count, width and height from that list. Every wait goes through await, which idles the main
 * looper between checks.
 */
package app.di4

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import app.integration.interactor.ChatJsBridge
import app.login2.LoginViewModel
import app.pdfview.PdfView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.info.InfoFragment
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.pdf.PdfReaderFragment
import cz.garrimex.loterie.webview.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import java.io.FileInputStream
import stubserver.StubServer

/**
 * A web page's PDF link (the support centre's page, opened from Info's FAQ, calls the app's openPdf) opens the PDF
 * reader in the main graph, which fetches the document from the stand-in server and shows its pages. Robolectric has
 * no PDF engine (the framework's PdfRenderer calls a native one), so [PdfEngine] reads the pages' count and size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfReaderJobTest.PdfEngine::class])
class PdfReaderJobTest {

    /** The framework PdfRenderer's native engine: the document's pages and their MediaBox sizes; drawing leaves a page blank. */
    @Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
    class PdfEngine {
        /**
         * One (width, height) pair per matched page, in file order. The list is empty until create
         * runs, so getNumPages answers 0 before then and any size lookup throws.
         */
        private var sizes = emptyList<Pair<Int, Int>>()

        @Implementation
        protected fun create(input: ParcelFileDescriptor, params: android.graphics.pdf.LoadParams?) {
            // ISO-8859-1 maps every byte to exactly one char, so binary stream data cannot fail
            // decoding and the regex scans the raw bytes.
            val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
            // Matches only page dictionaries written as "/Type /Page /" with a MediaBox whose
            // origin is 0 0 on the same line. "/Type /Pages" fails on the required " /", and "."
            // stops at line breaks. For example, "/Type /Page /Parent 2 0 R /MediaBox [0 0 595
            // 842]" yields 595 to 842.
            sizes = Regex("/Type /Page /.*?/MediaBox \\[0 0 (\\d+) (\\d+)]").findAll(text)
                .map { it.groupValues[1].toInt() to it.groupValues[2].toInt() }.toList()
        }

        /**
         * Width and height index straight into sizes, so an index past the matched pages throws
         * IndexOutOfBoundsException.
         */
        @Implementation protected fun getNumPages() = sizes.size
        @Implementation protected fun getPageWidth(index: Int) = sizes[index].first
        @Implementation protected fun getPageHeight(index: Int) = sizes[index].second
        /**
         * No native resources exist, so retaining, releasing and destroying do nothing.
         */
        @Implementation protected fun retainPage(index: Int) = Unit
        @Implementation protected fun releasePage(index: Int) = Unit
        @Implementation protected fun ensurePdfDestroyed() = Unit
        /**
         * Leaves the bitmap untouched, so the test can check only the drawn bitmap's dimensions,
         * not its pixels.
         */
        @Implementation
        protected fun renderPage(index: Int, bitmap: Bitmap, clip: android.graphics.Rect?, transform: android.graphics.Matrix?, params: android.graphics.pdf.RenderParams?, fromPrint: Boolean) = Unit
    }
    /**
     * Started anew before each test and stopped after it.
     */
    private lateinit var server: StubServer
    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        // Robolectric does not start manifest content providers by itself, so Firebase's init
        // provider is set up by hand.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    /**
     * Up to 200 rounds: run the main looper's queued tasks, check, then sleep 50 ms so worker
     * threads can progress. On timeout it returns silently and the assertions that follow report
     * the failure.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Depth-first search for the first view implementing ViewRootForTest, which gives access to
     * the Compose semantics. Returns null if there is none.
     */
    private fun View.composeRoot(): ViewRootForTest? = when (this) {
        is ViewRootForTest -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    /**
     * Pre-order search: the receiver itself is returned if it matches, otherwise the first match
     * among its children in child order.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /**
     * Flattens the unmerged semantics tree in pre-order so a text node can be searched at any
     * depth.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun aPagesPdfLinkOpensTheReaderWithTheDocumentsPages() {
        server.addPlayer("eva@posta.cz", "secret", "p-9", "Eva", "Nová", 480.5)
        // Takes LoginViewModel from the generated ViewModel component directly, so the login runs
        // without any login screen.
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "eva@posta.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        // Waits only until a result is emitted. Success is not checked here.
        await { login.resultEvent.value != null }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Triggers the drawer's Info item as a click would, navigating to infoGraph.
        main.requireViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.infoGraph, 0)
        var faq: SemanticsNode? = null
        // In early rounds the fragment, its view or its composition may not exist yet; each null
        // simply fails that round.
        await {
            val root = host.childFragmentManager.fragments.filterIsInstance<InfoFragment>().firstOrNull()?.view?.composeRoot()
            faq = root?.semanticsOwner?.unmergedRootSemanticsNode?.all()
                ?.firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Časté dotazy" }
            faq != null
        }
        // The text node itself may carry no click action, so the walk climbs to the nearest
        // ancestor that has one. If faq is null or no ancestor is clickable, first throws.
        generateSequence(faq) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        var page: WebView? = null
        await {
            page = host.childFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull()?.view?.find(WebView::class.java)
            page != null
        }

        // The page's PDF link, called as the WebView calls its bridge: on the bridge's own thread, not the main one.
        val bridge = shadowOf(page).getJavascriptInterface("generalIntegration") as ChatJsBridge
        // join makes sure openPdf has returned before polling. Whatever it posts to the main
        // looper runs when await idles it.
        kotlin.concurrent.thread { bridge.openPdf("${server.url()}/dokumenty/pravidla.pdf") }.join()
        var pages: PdfView? = null
        await {
            pages = host.childFragmentManager.fragments.filterIsInstance<PdfReaderFragment>().firstOrNull()?.view?.find(PdfView::class.java)
            // The elvis binds before the comparison, so a missing fragment, view or adapter counts
            // as 0 items.
            pages?.adapter?.itemCount ?: 0 > 0
        }
        assertEquals(R.id.pdfReaderDestination, host.navController.currentDestination?.id)
        // A count of one means PdfEngine matched exactly one page dictionary in the served file.
        assertEquals(1, pages!!.adapter!!.itemCount)
        var image: ImageView? = null
        await {
            // The bitmap may be absent or sized differently in earlier rounds. The height check
            // after this uses integer division: 1080 * 842 / 595 = 909360 / 595 = 1528.
            image = pages!!.find(ImageView::class.java)
            (image?.drawable as? BitmapDrawable)?.bitmap?.width == 1080
        }
        // The page drawn at the viewer's quality, as tall as an A4 page at that width.
        assertEquals(1080 * 842 / 595, (image!!.drawable as BitmapDrawable).bitmap.height)
    }
}
