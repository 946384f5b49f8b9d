/*
 * Keeps at most one current Snackbar, dismissing the old one when it is replaced, and dismisses
 * the current one when the observed lifecycle stops.
 */
package app.snackbar

import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

class SnackbarHolder : SnackbarHost {
    private var snackbar: Snackbar? = null
    fun observeLifecycle(
        lifecycle: Lifecycle
    ) {
        // Each call registers another observer, so calling this twice on one lifecycle dismisses
        // twice.
        lifecycle.addObserver(SnackbarDismissObserver(WeakReference(this)))
    }

    fun setSnackbar(newSnackbar: Snackbar?) {
        // Passing null dismisses the current snackbar and clears it.
        snackbar?.dismiss()
        snackbar = newSnackbar
    }

    override fun getSnackbar(): Snackbar? = this.snackbar
}
