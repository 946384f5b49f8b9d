/*
 * Feeds errors into BetSubmitViewModel.handleBetFailure and reads which LiveData event each error
 * raises. refused() wraps a JSON body in a 400 HttpException and maps it through IgtErrorMapper,
 * as the betting client does. handle() runs the failure on the IO dispatcher and then idles the
 * main looper. The view model gets a rules repository from a fake server and a provider that
 * counts its calls.
 */
package app.betting.submit

import app.betting.error.ClosedStateException
import app.betting.error.IgtErrorMapper
import app.bridge.ValueProvider
import app.rules.RulesModule
import app.rules.TestRulesServer
import cz.garrimex.loterie.bettingapi.betting.BetErrorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.HttpException
import retrofit2.Response

/** A refused bet: the server's error, mapped as the betting client maps it, reaches the stream that the overview shows. */
@RunWith(RobolectricTestRunner::class)
class BetSubmitViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = RulesModule.provideRulesDb(context)
    /**
     * The count of provider calls; the NOT_AUTHORIZED case expects exactly one.
     */
    private var loggedOut = 0
    private val viewModel = BetSubmitViewModel(
        object : ValueProvider<Unit> {
            override suspend fun provide() { loggedOut++ }
        },
        TestRulesServer { TestRulesServer.rules(it) }.repository(context, database),
    )

    @After
    fun close() = database.close()

    private fun refused(json: String) = IgtErrorMapper().mapError(
        HttpException(Response.error<Any>(400, json.toResponseBody()))
    )

    private fun handle(error: Throwable) {
        runBlocking(Dispatchers.IO) { viewModel.handleBetFailure(error) }
        // Runs the tasks queued on the main looper, so any value the view model posts there is set
        // before the asserts read it.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun serverRefusalsGoToTheirOwnStreams() {
        handle(refused("""{"code": "PAYMENT_INSUFFICIENT_FUNDS"}"""))
        // Insufficient funds raises the orders event.
        assertEquals(Unit, viewModel.orders.value!!.getContentIfNotHandled())

        // A price field error within a validation failure is a prize that is too high, not an invalid ticket.
        handle(refused("""{"code": "INPUT_VALIDATION_FAILED", "fieldErrors": [{"code": "PRICE_TOO_HIGH"}]}"""))
        assertEquals(BetErrorType.PRIZE_TOO_HIGH, viewModel.prizeTooHighEvents.value!!.getContentIfNotHandled())
        // The price error did not also reach the session stream, which is still empty at this
        // point.
        assertNull(viewModel.sessionState.value)

        handle(refused("""{"code": "NOT_AUTHORIZED"}"""))
        // NOT_AUTHORIZED calls the provider once and raises a notification.
        assertEquals(1, loggedOut)
        assertEquals(Unit, viewModel.notifications.value!!.getContentIfNotHandled())

        val invalid = refused("""{"code": "INPUT_VALIDATION_FAILED"}""")
        handle(invalid)
        // A validation failure without field errors reaches sessionState as the same mapped
        // exception, checked by identity.
        assertSame(invalid, viewModel.sessionState.value!!.getContentIfNotHandled())
    }

    @Test
    fun fundsCheckFailureAndOtherErrors() {
        // ClosedStateException does not come from the server, yet it raises the orders event like
        // insufficient funds; any other error reaches sessionState unchanged.
        handle(ClosedStateException())
        assertEquals(Unit, viewModel.orders.value!!.getContentIfNotHandled())
        val other = IllegalArgumentException()
        handle(other)
        assertSame(other, viewModel.sessionState.value!!.getContentIfNotHandled())
    }
}
