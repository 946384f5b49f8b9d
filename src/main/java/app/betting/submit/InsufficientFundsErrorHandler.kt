/*
 * Variant of BetErrorHandler that shows errors and messages as short Toasts instead of snackbars.
 * It runs the supplied onInsufficientFunds callback each time the orders stream fires, before the
 * host's own onInsufficientFunds.
 */
package app.betting.submit

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.betting.error.getErrorMessage

class InsufficientFundsErrorHandler(
    fragment: Fragment,
    handler: StateSource,
    private val onInsufficientFunds: () -> Unit
) : BetErrorHandler(fragment, handler) {

    override fun onSuccess() = onInsufficientFunds()


    override fun showError(throwable: Throwable) = Toast.makeText(
        fragment.requireContext(),
        throwable.getErrorMessage(fragment.requireContext()),
        Toast.LENGTH_SHORT
    ).show()

    override fun showMessage(@StringRes message: Int) = Toast.makeText(
        fragment.requireContext(),
        message,
        Toast.LENGTH_SHORT
    ).show()

}
