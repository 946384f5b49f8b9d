package snackbarutils

import androidx.fragment.app.Fragment
import app.snackbar.makeSnackbar
import app.snackbar.makeSnackbarWithText
import com.google.android.material.snackbar.Snackbar

/** The app's snackbars (app.snackbar) as the scanned tickets' screens call them. */
object SnackbarHelper {
    fun makeSnackbar(fragment: Fragment, text: String, duration: Int): Snackbar = fragment.makeSnackbarWithText(text, duration)

    fun makeSnackbarFromRes(fragment: Fragment, resId: Int): Snackbar = fragment.makeSnackbar(resId)
}
