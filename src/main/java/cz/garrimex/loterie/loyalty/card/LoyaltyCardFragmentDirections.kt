/*
 * Builds the NavDirections for leaving the card screen. Most targets carry no arguments; two put a
 * single boolean into the bundle under a fixed key for the destination to read.
 */
package cz.garrimex.loterie.loyalty.card

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import loyalty.R

/** The card screen's ways out, as the loyalty graph's actions name them. */
object LoyaltyCardFragmentDirections {
    /**
     * Builds a fresh bundle on each read of arguments, holding only the one boolean stored under
     * name.
     */
    private class WithArgument(override val actionId: Int, private val name: String, private val value: Boolean) :
        NavDirections {
        override val arguments: Bundle get() = Bundle().apply { putBoolean(name, value) }
    }

    fun actionToInfo(): NavDirections = ActionOnlyNavDirections(R.id.infoGraph)

    fun actionToHelp(): NavDirections = ActionOnlyNavDirections(R.id.infoGraph)

    /**
     * The flag reaches the settings graph under the key "deeplink".
     */
    fun actionToSettings(deeplink: Boolean): NavDirections = WithArgument(R.id.settingsGraph, "deeplink", deeplink)

    fun actionToSupport(): NavDirections = ActionOnlyNavDirections(R.id.chatGraph)

    fun actionToConfirmDelete(): NavDirections = ActionOnlyNavDirections(R.id.confirmDeleteDialog)

    /**
     * The empty screen has to read the exact key "isIntentFromEmptyState" to get this flag.
     */
    fun actionToEmpty(isIntentFromEmptyState: Boolean): NavDirections =
        WithArgument(R.id.action_to_loyalty_empty, "isIntentFromEmptyState", isIntentFromEmptyState)
}
