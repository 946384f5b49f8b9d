/*
 * Routes JavaScript events from a hosted page to screen callbacks. Four event names are handled
 * here, and every other event goes to HostPageEventHandler.
 */
package app.delegate

import cz.garrimex.hostpage.model.EventName
import cz.garrimex.hostpage.model.JsEvent
import hostpage.internal.HostPageEventHandler

internal class GamesJsEventHandler(
    private val gamesJsCallback: ScreenCallbacks,
    logJsEvents: Boolean
) : HostPageEventHandler(gamesJsCallback, logJsEvents) {

    private fun goToLobby() = gamesJsCallback.goToLobby()

    // Events without a handler here fall back to the base handler
    override fun processEvent(event: JsEvent) {
        when (event.eventName) {
            EventName.GO_TO_LOBBY -> goToLobby()
            EventName.SWITCH_TO_MONEY -> switchToMoney()
            EventName.GO_TO_CASHIER -> goToCashier()
            EventName.GO_TO_ACCOUNT_HISTORY -> goToAccountHistory()
            else -> super.processEvent(event)
        }
    }

    /**
     * The helpers map to the callback's lifecycle-named methods: account history to onDestroyView,
     * cashier to onStop, switch to money to onStart.
     */
    private fun goToAccountHistory() = gamesJsCallback.onDestroyView()
    private fun goToCashier() = gamesJsCallback.onStop()
    private fun switchToMoney() = gamesJsCallback.onStart()
}
