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

    // The lobby's (LobbyFragment) host calls; what each one fires on is read off its caller.
    /** The quick-bet handler's primary event: a quick bet needs a logged-in user. */
    fun primaryAction()
    /** The VSECHNO_NEBO_NIC lottery tapped in the lobby. */
    fun secondaryAction()
    /** The RYCHLE_KACKY lottery tapped in the lobby. */
    fun tertiaryAction()
    /** The POWER_SPIN lottery tapped in the lobby. */
    fun cancelPendingRequests()
    /** The quick-bet handler's secondary event: the placed quick bet's redirect to my bets. */
    fun refreshComplete()

    // The lottery detail sheet's (LobbyMelleDorFragment) calls on the same two events.
    fun close()
    fun openGuide()

    // BetErrorHandler's calls on a bet failure's StateSource streams.
    fun onUserInterventionRequired(required: Boolean)
    fun onBetPayable()
    fun onInsufficientFunds()
    fun onMidnightGameBreak()

    // The account screen's (MyAccountFragment) calls.
    /** The session-end check: the balance could not be synced. */
    fun openBalance()
    /**
     * The account screen's dialogEvent, which its view model posts for the responsible-gaming button
     * (MyAccountViewModel.onGarriRioClick): the responsible-gaming hub. (The screen's logout is its own button,
     * MyAccountViewModel.loadUserData.)
     */
    fun logout()

    // The widget screen's (WidgetFragment) call: the page's close button closes the widget.
    fun dismiss()

    // The responsible-gaming hub's (GarriRioFragment) call when no player is logged in: the login.
    fun openLimitsSetup()
}
