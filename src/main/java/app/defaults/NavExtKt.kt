package app.defaults

import android.net.Uri
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.toolbar.openExternalLink
import timber.log.Timber

/** Navigates to the uri when the current graph has a matching deep link. */
fun NavController.navigateToUri(uri: Uri?) {
    uri?.let {
        // navigate(uri) throws when no deep link matches, so the graph is checked first. A null
        // uri does nothing.
        if (graph.hasDeepLink(uri)) navigate(uri)
    }
}

fun NavController.navigateSafely(
    @IdRes idRes: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null
) {
    try {
        // navigate throws IllegalArgumentException when the id cannot be reached from the current
        // destination; this logs it instead.
        navigate(idRes, args, navOptions)
    } catch (e: IllegalArgumentException) {
        Timber.w(e.localizedMessage)
    }
}

/** Navigates to the deep link when the current graph has it,
 * otherwise opens it as an external link. */
fun NavController.navigateToDeepLink(
    deepLink: String,
    activity: FragmentActivity,
    navOptions: NavOptions? = null
) {
    val uri = Uri.parse(deepLink)
    // Uri.parse does not validate, so any string unknown to the graph goes to openExternalLink.
    if (graph.hasDeepLink(uri)) navigate(uri, navOptions)
    else activity.openExternalLink(deepLink)
}

fun NavController.navigateToDirections(
    directions: NavDirections,
    navOptions: NavOptions? = null
) {
    try {
        // Same as navigateSafely: an unreachable action is logged, not thrown.
        navigate(directions, navOptions)
    } catch (e: IllegalArgumentException) {
        Timber.w(e.localizedMessage)
    }
}

/** Tries to pop last fragment of current
 * nav graph from backstack, fallbacks to root of
 * current nav graph.
 * */
fun NavController.popBackStackSafely() {
    // popBackStack returns false when nothing was popped.
    if (!popBackStack()) {
        // Falls back to the graph's start destination through navigateSafely, so a failure there
        // is only logged.
        Timber.d("popBackStack failed to pop!")
        // fallback to beginning of current graph
        navigateSafely(graph.startDestinationId)
    }
}
