package app.di4

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.common.event.Event
import app.splash.SplashFragmentViewModel
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.update.model.Update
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

/** The splash outcomes, with the splash view model created by the components over the stand-in server. */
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

    private fun outcome(): String {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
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
        server.setAppVersions(0, 0, "")
        server.setLocationAllowed(false)
        assertEquals("forced", outcome())
        server.setLocationAllowed(true)
        server.stop()
        assertEquals("error", outcome())
        server = StubServer.start(StubServer.DEFAULT_PORT)
    }
}
