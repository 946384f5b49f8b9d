/*
 * Receives event text from JavaScript through sendEvent, decodes it with the shared Json into a
 * JsEvent and dispatches it by event name to HostPageJsCallback methods. Any failure in decoding
 * or dispatch is caught and, when logging is enabled, reported together with the raw text. Event
 * data that fails to parse does not stop dispatch; the event goes on with null data.
 */
package hostpage.internal

import android.util.Log
import android.webkit.JavascriptInterface
import cz.garrimex.hostpage.model.EventName
import cz.garrimex.hostpage.model.JsEvent
import cz.garrimex.hostpage.model.JsEventAPI
import cz.garrimex.hostpage.model.JsEventData
import hostpage.callback.HostPageJsCallback
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.decodeFromJsonElement

internal open class HostPageEventHandler(
    private val hostPageJsCallback: HostPageJsCallback,
    private val logEnabled: Boolean = false,
) {

    /**
     * Exposed to page JavaScript by the annotation; runCatching keeps any exception, including one
     * thrown inside a callback, from leaving this method.
     */
    @JavascriptInterface
    fun sendEvent(eventTxt: String) {
        runCatching {
            logEvent(eventTxt)

            val eventApi = getJson().decodeFromString<JsEventAPI>(eventTxt)

            // Event data that can't be parsed is passed on as null.
            val eventData = eventApi.eventData?.let { element ->
                runCatching {
                    getJson().decodeFromJsonElement<JsEventData>(element)
                }.getOrNull()
            }

            val event = JsEvent(eventData, eventApi.eventName)
            processEvent(event)
        }.onFailure { error ->
            logParseError(eventTxt, error)
        }
    }

    /**
     * Open so a subclass can replace the dispatch; event names not listed here are ignored.
     */
    internal open fun processEvent(event: JsEvent) {
        when (event.eventName) {
            // Only data whose isIdleState is true triggers onIdleState; null data does nothing.
            EventName.STATE_CHANGE -> handleIdleState(event.eventData)
            // Passes the data's key and customInfo on; null data, including data that failed to
            // parse, is dropped.
            EventName.OPEN_PAGE -> forwardEventData(event.eventData)
            EventName.ON_DEPOSIT_ABORTED -> hostPageJsCallback.onDepositAborted()
            EventName.DEPOSIT_SUCCEEDED -> hostPageJsCallback.onDepositSucceeded()
            EventName.DEPOSIT_TIMEOUT -> hostPageJsCallback.onDepositTimeout()
            EventName.RELOAD -> hostPageJsCallback.onReload()
            EventName.SHOW_CHAT -> hostPageJsCallback.onShowChat()
            else -> Unit
        }
    }

    private fun handleIdleState(data: JsEventData?) {
        data?.takeIf { it.isIdleState }?.let {
            hostPageJsCallback.onIdleState()
        }
    }

    private fun forwardEventData(data: JsEventData?) {
        data?.let {
            hostPageJsCallback.onCustomEvent(it.key, it.customInfo)
        }
    }

    private fun logEvent(eventTxt: String) {
        if (logEnabled) {
            Log.d("HostPageEvent", eventTxt)
        }
    }

    private fun logParseError(eventTxt: String, error: Throwable) {
        if (logEnabled) {
            SentryLogcatAdapter.d("HostPageEventError", "The event can't be parsed! exception: ${error.message}, event: $eventTxt")
        }
    }
}
