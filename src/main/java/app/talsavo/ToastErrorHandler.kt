/*
 * Shows a long snackbar with the talsavo reset message when the error is an ExpiredStateException.
 * Every other throwable goes unchanged to BetErrorHandler's showError, using the fragment passed
 * to the constructor.
 */
package app.talsavo

import androidx.fragment.app.Fragment
import app.betting.error.ExpiredStateException
import app.betting.submit.BetErrorHandler
import app.betting.submit.StateSource
import app.navigation3.R
import app.snackbar.makeSnackbarWithText
import com.google.android.material.snackbar.Snackbar

class ToastErrorHandler(fragment: Fragment, handler: StateSource) : BetErrorHandler(fragment, handler) {

    override fun showError(throwable: Throwable) {
        if (throwable is ExpiredStateException) {
            fragment.makeSnackbarWithText(fragment.getString(R.string.talsavo_step_error_resettting), Snackbar.LENGTH_LONG).show()
        } else {
            super.showError(throwable)
        }
    }

}
