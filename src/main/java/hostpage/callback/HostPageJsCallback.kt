package hostpage.callback

/**
 * What a host page screen answers to the page's JavaScript events. HostPageEventHandler calls the page events;
 * GamesJsEventHandler adds the lobby event and ScreenCallbacks the screen's lifecycle. Each screen overrides the
 * events it acts on; the others do nothing.
 */
interface HostPageJsCallback {
    fun onCreate() {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}

    fun onDepositAborted() {}
    fun onDepositSucceeded() {}
    fun onDepositTimeout() {}
    fun onReload() {}
    fun onShowChat() {}
    fun onIdleState() {}
    fun onCustomEvent(key: String?, customInfo: String?) {}
    fun goToLobby() {}
}
