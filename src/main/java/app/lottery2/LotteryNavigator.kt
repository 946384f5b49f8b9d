/*
 * Watches the controller's unitEvents, tied to the fragment's view lifecycle, and answers each
 * with a long snackbar saying the table of results is unavailable; the Unit payload is ignored.
 */
package app.lottery2

import app.defaults.observeWithViewLifecycle
import app.resources.R
import app.snackbar.makeSnackbar
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

class LotteryNavigator(
    private val fragment: Fragment,
    private val controller: LotteryItemController,
) {
    fun bindNavigation() {
        fragment.observeWithViewLifecycle(controller.unitEvents, ::openMelleDor)
    }

    private fun openMelleDor(ignored: Unit) {
        fragment.makeSnackbar(R.string.table_of_results_unavailable, Snackbar.LENGTH_LONG)
            .show()
    }
}
