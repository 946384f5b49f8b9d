package app.di4

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.drawing.DrawScreenState
import app.drawing.ReadyForConfirmationCube
import app.drawing.Timer
import app.lottery.DrawViewModel
import app.rules.TestRulesServer
import app.state.ContentState
import app.state.ErrorState
import menu.MenuAction
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

/**
 * The WeltaTor draw: the countdown from the stand-in server, the draw that starts when it runs out (betting closed
 * until the results), and the drawn numbers shown cube by cube.
 */
@RunWith(RobolectricTestRunner::class)
class WeltaTorDrawTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        server.setDrawGameRules("WeltaTor", TestRulesServer.rules("WeltaTor", high = 60, selections = 12))
        // At noon: in the midnight outage (23:57 to 00:03 by the server's time) the screen shows no countdown.
        server.setClock(java.time.LocalDate.now().atTime(12, 0, 5))
    }

    @After
    fun stop() = server.stop()

    /** Runs the main looper (and its clock) by step until the condition holds. */
    private fun awaitUntil(step: Duration = Duration.ofMillis(100), condition: () -> Boolean) {
        repeat(600) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(20)
        }
        assertTrue("condition not reached", condition())
    }

    private fun drawViewModel(): DrawViewModel {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val vm = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[DrawViewModel::class.java]!!.get()
            as DrawViewModel
        listOf(vm.drawScreenState, vm.cubeUpdates, vm.timerState, vm.drawnNumbers, vm.errorState).forEach { it.observeForever {} }
        return vm
    }

    @Test
    fun theCountdownEndsInADrawWithBettingClosedUntilItsResults() {
        val vm = drawViewModel()

        vm.onRetry()
        awaitUntil { vm.timerState.value is Timer }
        assertEquals(DrawScreenState.NORMAL, vm.drawScreenState.value)

        // Before the draw a generated ticket waits for confirmation; confirming it asks for the login.
        vm.onRandomNumbersClicked()
        awaitUntil { vm.drawScreenState.value == DrawScreenState.CONFIRMATION }
        vm.onAction()
        awaitUntil { vm.navigateEvent.value != null }
        assertEquals(MenuAction.CONFIRM_BET, vm.trackingEvent.value?.getContentIfNotHandled())

        // The countdown runs out: the draw starts and no cube can be confirmed any more.
        vm.trackingEvent.value = null
        awaitUntil(Duration.ofSeconds(1)) { vm.drawStartedEvent.value != null }
        awaitUntil { vm.drawScreenState.value == DrawScreenState.IS_DRAWING }
        assertFalse(vm.cubeUpdates.value!!.any { it.cube is ReadyForConfirmationCube })
        vm.onAction()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(vm.trackingEvent.value)

        // The stand-in server draws the draw that was due: its numbers (12 of the rules' 1..60) come in one by one, then
        // the results stay.
        awaitUntil { vm.drawScreenState.value == DrawScreenState.IS_DRAWN }
        awaitUntil { vm.drawnNumbers.value?.isComplete == true }
        awaitUntil { vm.resultsHolder.value != null }
        val drawn = vm.resultsHolder.value!!.drawDetails
        assertEquals(drawn.winningNumbers, vm.drawnNumbers.value!!.numbers)
        assertEquals(12, drawn.winningNumbers.distinct().count { it in 1..60 })
        // The screen then opens the draw summary with these results.
        assertEquals(drawn.drawId, vm.openDrawResults.value!!.getContentIfNotHandled()!!.drawDetails.drawId)
        assertNotNull(vm.cubeUpdates.value)
    }

    /** Without the countdown the screen shows the error; its retry button starts the countdown again. */
    @Test
    fun aCountdownThatCannotBeLoadedShowsTheErrorUntilRetried() {
        val vm = drawViewModel()
        server.stop()
        vm.onRetry()
        awaitUntil { vm.errorState.value is ErrorState }
        assertNull(vm.timerState.value)

        server = StubServer.start(StubServer.DEFAULT_PORT)
        server.setDrawGameRules("WeltaTor", TestRulesServer.rules("WeltaTor", high = 60, selections = 12))
        server.setClock(java.time.LocalDate.now().atTime(12, 0, 5))
        vm.primaryAction()
        awaitUntil { vm.timerState.value is Timer }
        assertEquals(ContentState, vm.errorState.value)
    }
}
