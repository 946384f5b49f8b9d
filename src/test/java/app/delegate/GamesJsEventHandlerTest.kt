/*
 * Sends JSON strings through GamesJsEventHandler.sendEvent and records, in order, which
 * ScreenCallbacks method each one reaches. Each callback appends a label to calls, and both tests
 * compare the whole list.
 */
package app.delegate

import org.junit.Assert.assertEquals
import org.junit.Test

/** Page events through the games handler and its base handler, as the game web views hand them on. */
class GamesJsEventHandlerTest {
    private val calls = mutableListOf<String>()
    /**
     * Each label names the game event the callback answers, not the callback itself:
     * switchToMoneyMode reaches onStart, goToCashier reaches onStop, and goToAccountHistory
     * reaches onDestroyView.
     */
    private val handler = GamesJsEventHandler(object : ScreenCallbacks {
        override fun onStart() { calls += "money" }
        override fun onStop() { calls += "cashier" }
        override fun onDestroyView() { calls += "history" }
        override fun goToLobby() { calls += "lobby" }
        override fun onReload() { calls += "reload" }
        override fun onIdleState() { calls += "idle" }
        override fun onCustomEvent(key: String?, customInfo: String?) { calls += "page $key $customInfo" }
    }, false)

    /**
     * Builds {"eventName": name, "eventData": data, "origin": "game"}. When data is null, the
     * eventData key is left out, so send("mwc.openPage") sends only eventName and origin.
     */
    private fun send(name: String, data: String? = null) =
        handler.sendEvent("""{"eventName": "$name"${data?.let { ", \"eventData\": $it" } ?: ""}, "origin": "game"}""")

    @Test
    fun gameEventsReachTheScreenAndOthersFallBackToThePageEvents() {
        send("mwc.instantGame.goToLobby")
        send("mwc.instantGame.switchToMoneyMode")
        send("mwc.instantGame.goToCashier")
        send("mwc.instantGame.goToAccountHistory")
        send("mwc.instantGame.reloadGame")
        // The capitalised keys Key and CustomInfo reach onCustomEvent as "Ticket" and "42".
        send("mwc.instantGame.openPage", """{"Key": "Ticket", "CustomInfo": "42"}""")
        // Only the state idle reaches onIdleState; the other test shows that busy does nothing.
        send("mwc.onStateChange", """{"State": "idle"}""")
        assertEquals(listOf("lobby", "money", "cashier", "history", "reload", "page Ticket 42", "idle"), calls)
    }

    @Test
    fun unknownBrokenAndIncompleteEventsDoNothing() {
        send("mwc.somethingNew")
        send("mwc.onStateChange", """{"State": "busy"}""")
        send("mwc.openPage")
        // An array as eventData gives no page event, nor does a missing eventData or text that is
        // not JSON.
        send("mwc.openPage", "[1, 2]")
        handler.sendEvent("not json")
        // A lowercase key still gives a page event, with null custom info, which the handler
        // records as "page Results null".
        send("mwc.openPage", """{"key": "Results"}""")
        assertEquals(listOf("page Results null"), calls)
    }
}
