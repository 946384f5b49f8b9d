/*
 * Sends bet submission errors to the syndicate callbacks. An IgtException that SyndicateErrors
 * judges ignorable is reported as a success; any other error is reported as a failure and then
 * shown by the base handler.
 */
package app.syndicate.error

import androidx.fragment.app.Fragment
import app.betting.error.IgtException
import app.betting.submit.BetErrorHandler
import app.betting.submit.StateSource
import app.syndicate.error.SyndicateErrors.isIgnorable

class SyndicateBetErrorHandler(
	fragment: Fragment,
	handler: StateSource,
	private val syndicateErrorController: SyndicateCallbacks,
) : BetErrorHandler(fragment, handler) {

	override fun showError(throwable: Throwable) {
		if(throwable is IgtException && isIgnorable(throwable)) {
			// This path skips super.showError, so no error UI appears.
			syndicateErrorController.onSuccess(throwable)
		} else {
			syndicateErrorController.onFailure(throwable)
			super.showError(throwable)
		}
	}
}
