/*
 * Holds the toolbar's display flags and derives which elements to show, each derived check
 * requiring the toolbar to be visible first.
 */
package app.main

import cz.garrimex.loterie.core.ui.ToolbarItemsColor

data class ToolbarMenuConfig(
    val toolbarItemsColor: ToolbarItemsColor,
    val isVisible: Boolean,
    val isUserLoggedIn: Boolean = false,
    val showBalance: Boolean = false,
    val showLoggedTime: Boolean = false,
    val isHiddenBalanceDestination: Boolean = false
) {
    /**
     * All four conditions must hold; with the defaults (logged out, balance off), this is false
     * even when isVisible is true.
     */
    fun canShowBalance(): Boolean {
        return isVisible && isUserLoggedIn && showBalance && !isHiddenBalanceDestination
    }

    fun canShowLoggedTime(): Boolean {
        return isVisible && isUserLoggedIn && showLoggedTime
    }

    fun isVisibleAndLoggedIn(): Boolean {
        return isVisible && isUserLoggedIn
    }

    fun isVisibleAndLoggedOut(): Boolean {
        return isVisible && !isUserLoggedIn
    }

    /**
     * Ignores isHiddenBalanceDestination, so a hidden-balance destination with showBalance true
     * yields false both here and from canShowBalance.
     */
    fun isLoggedInWithoutBalance(): Boolean {
        return isVisible && isUserLoggedIn && !showBalance
    }
}
