package app.snackbar

import com.google.android.material.snackbar.Snackbar

/** A screen or holder that shows at most one snackbar at a time and hands it out to be dismissed. */
interface SnackbarHost {
    fun getSnackbar(): Snackbar?
}
