/*
 * Sends analytics events without blocking the caller: track starts a coroutine on a background
 * scope, and that coroutine builds a request from the event and sends it through a client created
 * on first use.
 */
package app.analytics2

import app.mhub.api.Event
import app.mhub.api.MHubRequest
import app.mhub.api.Publisher
import app.network.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MHubTracker(private val url: String = "https://mhubs.example/api/se") {

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val api by lazy { ApiClient(url) }

    /**
     * Dots in the event name become underscores, so "pin.check" is sent as "pin_check".
     */
    private fun buildRequest(event: MHubEvent) = MHubRequest(
        authKey = event.authKey,
        event = Event(event.eventName.replace(".", "_")),
        location = event.screenName,
        publisher = Publisher(event.appId),
        stage = event.eventLabel,
        purposeCodes = event.eventProperty1
    )

    /**
     * Any exception from the send becomes a failed Result instead of escaping the coroutine.
     */
    private suspend fun sendEvent(event: MHubEvent): Result<Unit> = runCatching {
        api.sendRequest(buildRequest(event))
    }

    fun track(event: MHubEvent) {
        scope.launch {  sendEvent(event) }
    }
}
