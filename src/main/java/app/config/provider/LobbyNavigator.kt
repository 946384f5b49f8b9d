package app.config.provider

import cz.garrimex.loterie.core.website.UrlWithHeaders

/**
 * The main screen's navigation that fragments reach through their activity (ServiceProvider).
 * MainActivity's app.navigation4.NavigationActions implements it.
 */
interface LobbyNavigator {
    fun openDeposit()
    fun openBettingOutage()
    fun openResults()
    fun openWithdrawal()
    fun openSettings()
    fun openProfile()
    fun openTutorial()
    fun openSupport()
    fun openScreen(screen: String?)
    fun openSyndicate(syndicateId: String)
    fun openWebsite(urlWithHeaders: UrlWithHeaders, inApp: Boolean)
    fun showMessageAndOpen()
    fun openRules()
    fun openNotifications()
    fun openTransactionsHistory()
    fun openCookieSettings(enabled: Boolean)
    fun showSnackbarMessage()
    fun navigateToStart()
    fun openGames()
    fun openLegal()
}
