package uiutils

import androidx.fragment.app.Fragment
import app.defaults.observeBackStackResult

/** A result that another screen leaves on a destination's entry under a key (app.defaults.observeBackStackResult). */
object FragmentUtils {
    fun <T : Any> listenForResult(fragment: Fragment, destinationId: Int, key: String, onResult: (T) -> Unit) =
        fragment.observeBackStackResult(destinationId, key, onResult)
}
