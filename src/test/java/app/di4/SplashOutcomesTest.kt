/*
 * Builds SplashFragmentViewModel through a hand-made ViewModelComponentImpl over the app's
 * generated component and reports which of its event LiveData fires first. The test changes
 * StubServer's app versions and location setting between calls. Each outcome() call makes a new
 * view model, so one test can walk through several server settings in turn. A second group of
 * tests drives SplashScreenActivity up to its UpdateDialogFragment, taps buttons by their visible
 * text, and checks the activities started through Robolectric's shadow.
 */
package app.di4

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import app.common.event.Event
import app.splash.SplashFragmentViewModel
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import cz.garrimex.loterie.update.ui.UpdateDialogFragment
import cz.garrimex.loterie.update.model.Update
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
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** The splash outcomes, with the splash view model created by the components over the stand-in server; and the update dialog the splash opens. */
@RunWith(RobolectricTestRunner::class)
class SplashOutcomesTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
    }

    @After
    fun stop() = server.stop()

    /**
     * Tries up to 200 times, draining the main looper each time, and fails with "no outcome" if no
     * event has fired by then. When several events are set, the first in map order wins: none,
     * forced, error, then update.
     */
    private fun outcome(): String {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        // Each call takes a fresh view model from the map, so events from an earlier call cannot
        // leak into this one.
        val vm = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[SplashFragmentViewModel::class.java]!!
            .get() as SplashFragmentViewModel
        val events: Map<String, MutableLiveData<out Event<*>>> = mapOf(
            "none" to vm.noUpdateEvent, "forced" to vm.forceUpdateEvent, "error" to vm.errorEvent,
            "update" to vm.updateAvailableEvent,
        )
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            events.entries.firstOrNull { it.value.value != null }?.let { (key, event) ->
                val update = event.value?.getContentIfNotHandled() as? Update
                // The event's content is read with getContentIfNotHandled. An Update that does not
                // allow skipping is reported as "forced update" instead of its key. For example,
                // setAppVersions(0, 99999, ...) yields "forced update", while a blocked location
                // fires forceUpdateEvent with no such Update and yields plain "forced".
                return if (update != null && !update.allowSkip) "forced update" else key
            }
            Thread.sleep(50)
        }
        error("no outcome")
    }

    /** No update, an update offered, a forced update (no skip), the location blocked (the blocked-location screen), the server unreachable (retry). */
    @Test
    fun outcomes() {
        assertEquals("none", outcome())
        server.setAppVersions(99999, 0, "A new version")
        assertEquals("update", outcome())
        server.setAppVersions(0, 99999, "A required version")
        assertEquals("forced update", outcome())
        // The versions are reset first so that only the location setting can cause the next
        // outcome.
        server.setAppVersions(0, 0, "")
        server.setLocationAllowed(false)
        assertEquals("forced", outcome())
        server.setLocationAllowed(true)
        server.stop()
        assertEquals("error", outcome())
        // Restarted on the same port so the @After stop has a server to stop.
        server = StubServer.start(StubServer.DEFAULT_PORT)
    }

    /**
     * Returns null after 300 tries instead of failing, so callers fail through !! or an
     * assertEquals against null. idleMainLooper(100 ms) also moves the clock forward, which lets
     * delayed posts run.
     */
    private fun <T : Any> await(value: () -> T?): T? {
        repeat(300) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Pre-order list that starts with the view itself.
     */
    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

    /** The splash started, up to its update dialog. */
    private fun updateDialog(): Pair<SplashScreenActivity, UpdateDialogFragment> {
        // The first-run alerts are answered before the activity is built, so the splash can go on
        // to the update dialog.
        firstRunAlertsAnswered()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val host = splash.supportFragmentManager.findFragmentById(IdResources.navHostFragment) as NavHostFragment
        // The !! fails the test if no UpdateDialogFragment becomes the last child fragment within
        // the wait.
        return splash to await { host.childFragmentManager.fragments.lastOrNull() as? UpdateDialogFragment }!!
    }

    /** The words of the dialog's buttons the user sees. */
    private fun UpdateDialogFragment.buttons() = requireView().descendants().filterIsInstance<Button>().filter { it.isShown }.map { it.text.toString() }

    /**
     * Throws NoSuchElementException if no visible button carries exactly that text.
     */
    private fun UpdateDialogFragment.tap(word: String) = requireView().descendants().filterIsInstance<Button>().first { it.isShown && it.text == word }.performClick()

    /** A required update on a device without the store: only its download, which comes from the stand-in and shows; then the file opens. */
    @Test
    fun requiredUpdateDownloadsAndOpensTheFile() {
        server.setAppVersions(0, 99999, "Tato verze už není podporována. Stáhněte si novou.")
        val (splash, dialog) = updateDialog()
        // takeIf waits until at least one button is visible; before the download the required
        // update offers only the download button.
        assertEquals(listOf("Stáhnout aktualizaci"), await { dialog.buttons().takeIf { it.isNotEmpty() } })
        dialog.tap("Stáhnout aktualizaci")
        // Waiting for exactly three buttons lets the download finish before the assertions.
        assertEquals(listOf("Stáhnout aktualizaci", "Nainstalovat", "Otevřít soubor"), await { dialog.buttons().takeIf { it.size == 3 } })
        val size = dialog.requireView().findViewById<TextView>(IdResources.statusText)!!
        assertTrue(size.isShown && size.text.startsWith("Velikost aktualizace: "))
        // A progress of 100 shows the whole file came from the server.
        assertEquals(100, dialog.requireView().findViewById<ProgressBar>(IdResources.progressBar)!!.progress)
        dialog.tap("Otevřít soubor")
        // nextStartedActivity removes the intent it returns, so each call sees the next one
        // started.
        val open = await { shadowOf(splash).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW to "application/vnd.android.package-archive", open.action to open.type)
    }

    /** An offered update on a device with the store: the distribution page opens, or the dialog closes into the app. */
    @Test
    fun offeredUpdateOpensTheDistributionPageOrCloses() {
        // Registering this package makes the device count as one that has the store.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        server.setAppVersions(99999, 0, "Je tu nová verze aplikace.")
        val (splash, dialog) = updateDialog()
        assertEquals(listOf("Přejít k aktualizaci", "Zavřít"), await { dialog.buttons().takeIf { it.isNotEmpty() } })
        dialog.tap("Přejít k aktualizaci")
        // The distribution page is the server's /download address, opened as the intent's data.
        assertEquals(server.url() + "/download", await { shadowOf(splash).nextStartedActivity }!!.dataString)
        dialog.tap("Zavřít")
        // After Close, the next started activity is MainActivity, so the splash goes on into the
        // app.
        assertEquals(MainActivity::class.java.name, await { shadowOf(splash).nextStartedActivity }!!.component?.className)
    }
}
