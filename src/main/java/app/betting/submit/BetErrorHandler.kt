/*
 * Turns bet-submission outcomes published by a StateSource into feedback on a fragment. observeAll
 * subscribes to six LiveData streams through the fragment's view lifecycle. Errors and the logout
 * notification become snackbars, and the other four streams forward to whatever getWinCheckHost
 * returns, doing nothing when it is null. showError, showMessage and onSuccess are open, so
 * subclasses can change how feedback appears or add work when the orders stream fires.
 */
package app.betting.submit

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.betting.error.getErrorMessage
import app.bridge.ResourceIds
import app.config.provider.getWinCheckHost
import app.defaults.observeWithViewLifecycle
import app.snackbar.makeSnackbar
import app.snackbar.makeSnackbarWithText

open class BetErrorHandler(
    protected val fragment: Fragment,
    submitBetErrorHandler: StateSource,
) {
    private val events = submitBetErrorHandler

    open fun showError(throwable: Throwable) {
        fragment.makeSnackbarWithText(
            throwable.getErrorMessage(fragment.requireContext()),
            0
        ).show()
    }

    open fun showMessage(@StringRes message: Int) {
        fragment.makeSnackbar(message).show()
    }

    private fun observeErrors() {
        fragment.observeWithViewLifecycle(events.sessionState) { showError(it) }
    }

    private fun observeMessage() {
        fragment.observeWithViewLifecycle(events.notifications) { showMessage(ResourceIds.logoutMessage) }
    }

    private fun observeUserIntervention() {
        fragment.observeWithViewLifecycle(events.settings) {
            fragment.getWinCheckHost()?.onUserInterventionRequired(true)
        }
    }

    private fun observeAmlCdd() {
        fragment.observeWithViewLifecycle(events.cart) {
            fragment.getWinCheckHost()?.onBetPayable()
        }
    }

    open fun onSuccess() {}

    private fun observeSuccess() {
        // BetSubmitViewModel posts to orders for INSUFFICIENT_FUNDS and ClosedStateException. The
        // subclass hook runs before the host callback.
        fragment.observeWithViewLifecycle(events.orders) {
            onSuccess()
            fragment.getWinCheckHost()?.onInsufficientFunds()
        }
    }

    private fun observeMidnightBreak() {
        fragment.observeWithViewLifecycle(events.profile) {
            fragment.getWinCheckHost()?.onMidnightGameBreak()
        }
    }

    fun observeAll() {
        observeMessage()
        observeErrors()
        observeAmlCdd()
        observeSuccess()
        observeMidnightBreak()
        observeUserIntervention()
    }
}
