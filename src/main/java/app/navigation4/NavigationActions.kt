/*
 * Implements LobbyNavigator by turning each lobby request into a call on the current
 * NavController, or into a message through the injected showSnackbar. Targets are reached in three
 * ways: tryNavigate with a string route, navigateSafely with a destination or action id and an
 * optional bundle, or navigateToDirections with generated directions that carry typed arguments.
 * Several overrides simply delegate to another override. Changing a target such as openTutorial,
 * openDeposit, close or primaryAction therefore also changes every alias that calls it.
 */
package app.navigation4

import app.auth.tryNavigate
import app.config.provider.LobbyNavigator
import app.defaults.navigateSafely
import app.defaults.navigateToDirections
import app.di4.IdResources
import androidx.navigation.ActionOnlyNavDirections
import androidx.core.os.bundleOf
import app.di4.NavigationActions as MainDirections
import app.dormelio.DormeLioBottomSheetArgs
import app.ids.AppResources
import app.ids.Constants
import app.lottery.menu.AppTransition
import app.navigation3.StringIds
import app.resourceids.IdResourceIds
import cz.garrimex.loterie.core.website.UrlWithHeaders
import cz.garrimex.loterie.tutorial.model.OpenTutorialPayload
import cz.garrimex.loterie.wincheck.ui.outage.OutageContext
import androidx.navigation.NavController
import cz.garrimex.loterie.lottery.LotteryTag

/**
 * navController is a supplier that is invoked on every request rather than a stored controller.
 * Each call uses whatever controller it returns at that moment.
 */
class NavigationActions(
    private val navController: () -> NavController,
    private val showSnackbar: (Int) -> Unit,
    private val logoutUser: () -> Unit,
) : LobbyNavigator {
    override fun openDeposit() {
        navController().tryNavigate("deposit")
    }

    override fun openBettingOutage() {
        navController().navigateToDirections(
            MainDirections.outage(
                OutageContext.BETTING
            )
        )
    }

    override fun openResults() {
        navController().navigateSafely(Constants.resultsDestination)
    }

    override fun openWithdrawal() {
        navController().navigateToDirections(ActionOnlyNavDirections(IdResources.action_to_withdrawal))
    }

    override fun openSettings() {
        navController().navigateSafely(Constants.settingsDestination)
    }

    override fun openProfile() {
        navController().navigateToDirections(ActionOnlyNavDirections(IdResources.action_to_profile))
    }

    /**
     * Here the tutorial opens with BACK_TO_APP, while MainEventBinder's prompt opens the same
     * directions with ENTER_APP.
     */
    override fun openTutorial() {
        navController().navigateToDirections(
            MainDirections.tutorial(
                OpenTutorialPayload(AppTransition.BACK_TO_APP)
            )
        )
    }

    override fun openSupport() {
        navController().navigateSafely(IdResourceIds.supportDestination)
    }

    /**
     * A null screen is passed to the directions unchanged: the lottery's redirection, which opens the game's screen.
     */
    override fun openScreen(screen: String?) {
        // The screen is stored in the bundle under the key lotteryDeepLink. For example,
        // secondaryAction stores LotteryTag.VSECHNO_NEBO_NIC.tag there, and tertiaryAction stores
        // RYCHLE_KACKY's tag.
        navController().navigateSafely(IdResources.action_to_screen, bundleOf("lotteryDeepLink" to screen))
    }

    override fun openSyndicate(syndicateId: String) {
        navController().navigateToDirections(MainDirections.myObreVex(syndicateId))
    }

    override fun openWebsite(urlWithHeaders: UrlWithHeaders, inApp: Boolean) {
        navController().navigateToDirections(
            MainDirections.webView(
                urlWithHeaders,
                inApp
            )
        )
    }

    override fun showMessageAndOpen() {
        // The message is requested first and the message destination is opened second, both within
        // this one call.
        showSnackbar(StringIds.openMessage)
        navController().navigateSafely(Constants.messageDestination)
    }

    override fun openRules() {
        navController().navigateSafely(Constants.rulesDestination)
    }

    override fun openNotifications() {
        navController().navigateToDirections(ActionOnlyNavDirections(IdResources.action_to_notifications))
    }

    override fun openTransactionsHistory() {
        navController().tryNavigate("transactionshistory")
    }

    override fun openCookieSettings(enabled: Boolean) {
        // The sheet is always opened with its flag set, whatever the argument.
        navController().navigateSafely(
            Constants.cookieSettingsDestination,
            DormeLioBottomSheetArgs(true).toBundle()
        )
    }

    override fun showSnackbarMessage() {
        showSnackbar(AppResources.snackbarMessage)
    }

    override fun navigateToStart() {
        // With inclusive set to false, the start destination stays and everything above it is
        // removed. If it is not on the back stack, nothing is popped.
        navController().popBackStack(
            IdResources.startDestination,
            false
        )
    }

    override fun openGames() {
        navController().navigateSafely(IdResources.action_to_games)
    }

    override fun openLegal() {
        navController().navigateSafely(IdResources.legalDestination)
    }

    // The lobby's and the bet screens' host calls (LobbyNavigator's second group); each target is
    // read off the event that its caller fires on.
    override fun primaryAction() {
        navController().navigateSafely(IdResources.action_to_login)
    }

    override fun secondaryAction() {
        openScreen(LotteryTag.VSECHNO_NEBO_NIC.tag)
    }

    override fun tertiaryAction() {
        openScreen(LotteryTag.RYCHLE_KACKY.tag)
    }

    override fun cancelPendingRequests() {
        // The directions take a nullable argument, and null is passed here.
        navController().navigateToDirections(MainDirections.braraRex(null))
    }

    override fun refreshComplete() {
        navController().navigateSafely(IdResources.ticketsGraph)
    }

    override fun close() {
        // close and dismiss both go up one level through navigateUp.
        navController().navigateUp()
    }

    override fun openGuide() = openTutorial()

    override fun onUserInterventionRequired(required: Boolean) {
        // A bet refused for the anti-money-laundering check (AML_CDD): the due-diligence sheet.
        if (required) openCookieSettings(required)
    }

    override fun onBetPayable() {
        navController().navigateSafely(IdResources.action_to_verification)
    }

    override fun onInsufficientFunds() {
        // The insufficient-funds sheet, whose deposit button opens the deposit.
        navController().navigateSafely(Constants.insufficientFundsDialog)
    }

    /**
     * The midnight game break and the betting outage open the same outage screen with the BETTING
     * context.
     */
    override fun onMidnightGameBreak() = openBettingOutage()

    /**
     * The balance request reuses the "deposit" route through openDeposit.
     */
    override fun openBalance() = openDeposit()

    override fun logout() {
        navController().navigateSafely(app.ids.Constants.garriRioDestination)
    }

    override fun dismiss() = close()

    /**
     * Setting up limits opens the login action through primaryAction.
     */
    override fun openLimitsSetup() = primaryAction()
}
