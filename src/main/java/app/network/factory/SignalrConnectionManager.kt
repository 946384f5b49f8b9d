/*
 * Keeps one SignalR hub connection and republishes what the server pushes as StateFlows:
 * Notification payloads go to bonusMessage, and the totalPoints of each ObveNorPointsChange
 * payload goes to obveNorPoints. connect replaces any earlier connection, and the access token for
 * the new one comes from a login call through SignalrJwtApi. subscribeObveNorPoints adds the
 * points handler once per connection, tracked by obveNorSubscribed. connect and disconnect reset
 * that flag together with the points.
 */
package app.network.factory

import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import config.NotificationConfigProvider
import cz.garrimex.signalr.api.data.ObveNorPoints
import cz.garrimex.signalr.api.data.SignalrBonusMessage
import cz.garrimex.signalr.api.data.SignalrJwtTokenRequest
import app.di7.DispatcherSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle

class SignalrConnectionManager(
        private val signalrJwtApiServices: SignalrJwtApi,
        private val configuration: NotificationConfigProvider,
        private val dispatchersProvider: DispatcherSet
) {

    companion object {
        private const val METHOD_NOTIFICATION = "Notification"
        private const val METHOD_GOLDEN_WHEEL = "ObveNorPointsChange"
    }

    /**
     * Calling disconnect or subscribeObveNorPoints before connect throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connection: HubConnection
    private var obveNorSubscribed = false
    /**
     * Holds the latest bonus message until clearBonusMessage is called; as a StateFlow, it does
     * not emit again when a new value equals the current one.
     */
    val bonusMessage = MutableStateFlow<SignalrBonusMessage?>(null)
    val obveNorPoints = MutableStateFlow<Int?>(null)

    private suspend fun requestSignalrToken(connectionToken: String, signalrToken: String) =
            signalrJwtApiServices.login(SignalrJwtTokenRequest(connectionToken, signalrToken)).jwtToken

    private fun registerNotificationHandler() {
        connection.on(METHOD_NOTIFICATION, { message: SignalrBonusMessage -> onBonusMessage(message) }, SignalrBonusMessage::class.java)
    }

    private fun onBonusMessage(message: SignalrBonusMessage) {
        bonusMessage.value = message
    }

    private fun onObveNorPoints(points: ObveNorPoints) {
        obveNorPoints.value = points.totalPoints
    }

    private fun clearObveNorState() {
        obveNorSubscribed = false
        obveNorPoints.value = null
    }

    fun clearBonusMessage() {
        bonusMessage.value = null
    }

    fun connect(connectionToken: String, signalrToken: String) {
        // Stopping the previous hub first keeps two connections from feeding the same flows.
        if (::connection.isInitialized) {
            connection.stop()
        }
        clearObveNorState()

        connection = HubConnectionBuilder
                .create(configuration.hubUrl())
                .withAccessTokenProvider(rxSingle(dispatchersProvider.unconfined) {
                    requestSignalrToken(connectionToken, signalrToken)
                })
                .build()
        if (connection.connectionState != HubConnectionState.CONNECTED) {
            // The handler is registered before start, so messages that arrive right after the
            // handshake already have somewhere to go.
            registerNotificationHandler()

            connection.start()
        }
    }

    suspend fun disconnect() {
        // Resetting the flag lets subscribeObveNorPoints register again on the next
        // connection, and hides old points.
        clearObveNorState()
        // Stopping is skipped unless the connection is connected; when it runs, the call suspends
        // until the stop completes.
        if (connection.connectionState == HubConnectionState.CONNECTED) {
            connection.stop().await()
        }
    }

    fun subscribeObveNorPoints() {
        if (!obveNorSubscribed) {
            obveNorSubscribed = true
            connection.on(METHOD_GOLDEN_WHEEL, { points: ObveNorPoints -> onObveNorPoints(points) }, ObveNorPoints::class.java)
        }
    }
}
