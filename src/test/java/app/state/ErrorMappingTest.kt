/*
 * Checks how errors become what an error screen shows. Four sample throwables cover a missing
 * host, a timeout, an HTTP 503 and any other I/O failure. They are mapped to a reason, then to an
 * icon, headline, description and retry flag. Finally the screen state view model is driven
 * through each state to see which single flag it sets.
 */
package app.state

import app.errors2.ErrorMapper
import app.res2.DrawableIds
import app.screen.GeneralErrorType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class ErrorMappingTest {
    private val offline = UnknownHostException("no host")
    private val timeout = SocketTimeoutException("slow")
    /**
     * An HTTP error with an empty body; only its status code shows in the reason.
     */
    private val server = HttpException(Response.error<Any>(503, "".toResponseBody()))
    private val other = IOException("broken pipe")

    @Test
    fun errorReasonNamesNetworkThenHttpCodeElseUnknown() {
        // A missing host and a timeout both count as network errors.
        assertEquals(GeneralErrorType("network"), ErrorMapper.toErrorReason(offline))
        assertEquals(GeneralErrorType("network"), ErrorMapper.toErrorReason(timeout))
        assertEquals(GeneralErrorType("503"), ErrorMapper.toErrorReason(server))
        // An IOException of no other recognised kind falls through to unknown.
        assertEquals(GeneralErrorType("unknown"), ErrorMapper.toErrorReason(other))
    }

    @Test
    fun errorScreenPicksIconHeadlineAndDescriptionByKind() {
        val presentation = ErrorPresentation(RuntimeEnvironment.getApplication())
        val icons = listOf(offline, timeout, server, other).map { presentation.iconMapping.mapCode(it) }
        // Both network errors share one icon, while the server error and the unknown error each
        // get their own.
        assertEquals(
            listOf(DrawableIds.drawableRef6, DrawableIds.drawableRef6, DrawableIds.drawableRef9, DrawableIds.drawableRef11),
            icons,
        )
        assertEquals("Žádné připojení", presentation.headlineMapping.toMessage(timeout))
        assertEquals("Služba není dostupná", presentation.headlineMapping.toMessage(server))
        assertEquals("Došlo k neočekávané chybě. Zkuste to znovu.", presentation.descriptionMapping.toMessage(other))
        // The unknown error leaves the retry button visible.
        assertEquals(true, presentation.retryVisibilityMapping.shouldRetry(other))
    }

    @Test
    fun screenStateExposesOneFlagPerStateAndTheError() {
        val screen = ScreenStateViewModel()
        val flags = listOf(screen.isReady, screen.isLoading, screen.isEmpty, screen.isError, screen.isRetry)
        // Each flag is observed so it updates if it is derived from the state, since LiveData made
        // with map only updates while observed.
        flags.forEach { it.observeForever {} }
        screen.error.observeForever {}
        fun shown() = flags.map { it.value }

        screen.setState(LoadingState)
        // Exactly one flag is true for each state; the order is ready, loading, empty, error,
        // retry.
        assertEquals(listOf(false, true, false, false, false), shown())
        screen.setState(EmptyState)
        assertEquals(listOf(false, false, true, false, false), shown())
        screen.setState(ErrorState(offline))
        assertEquals(listOf(false, false, false, true, false), shown())
        assertEquals(offline, screen.error.value)
        // The outage state turns on the retry flag, not the error flag.
        screen.setState(OutageState.instance)
        assertEquals(listOf(false, false, false, false, true), shown())
        screen.setState(ContentState)
        assertEquals(listOf(true, false, false, false, false), shown())
    }
}
