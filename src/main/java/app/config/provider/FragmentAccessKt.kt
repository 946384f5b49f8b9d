/*
 * Returns the host activity's lobbyNavigator, or null when that activity isn't a ServiceProvider.
 */
package app.config.provider

import androidx.fragment.app.Fragment

fun Fragment.getWinCheckHost() = (requireActivity() as? ServiceProvider)?.lobbyNavigator
