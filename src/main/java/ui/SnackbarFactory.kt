package ui

import androidx.fragment.app.Fragment
import app.snackbar.makeSnackbar
import com.google.android.material.snackbar.Snackbar

/** A screen's snackbar (app.snackbar.makeSnackbar) as the loyalty registration creates it. */
object SnackbarFactory {
    fun create(fragment: Fragment, textId: Int, duration: Int): Snackbar = fragment.makeSnackbar(textId, duration)
}
