package app.quickgame.web

/**
 * What the Rychle kacky web game asks of the app through its JavaScript bridge (WebBridge): close the game, open a
 * link, hand the page the player's balance and login time, and ask for a deposit or a login.
 */
interface RychleKackyInteractor {
    fun close()
    fun openUrl(url: String)
    fun loadPurchaseAmount()
    fun loadDrawTime()
    fun onRefresh()
    fun onPurchase()
}
