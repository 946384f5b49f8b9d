/*
 * Hides or shows the status and navigation bars together, through a WindowInsetsControllerCompat
 * built for the activity's window and the given root view.
 */
package app.defaults

import android.app.Activity
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Activity.setupSystemBars(rootView: View) {
    WindowInsetsControllerCompat(window, rootView)
        .run {
            // One combined mask hides both bar types in a single call.
            hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
            setSystemBarsBehavior(2)
        }
}

fun Activity.resetSystemBars(rootView: View) {
    WindowInsetsControllerCompat(window, rootView)
        .show(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
}
