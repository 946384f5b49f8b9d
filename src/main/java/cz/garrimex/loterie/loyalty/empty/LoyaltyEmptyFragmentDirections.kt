/*
 * Builds the NavDirections that the empty-state screen navigates with. Three of its actions carry
 * no arguments, and the add-card action carries one boolean flag in its bundle.
 */
package cz.garrimex.loterie.loyalty.empty

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import loyalty.R

/** The empty state's ways out, as the loyalty graph's actions name them. */
object LoyaltyEmptyFragmentDirections {
    fun actionToScanCard(): NavDirections = ActionOnlyNavDirections(R.id.action_to_loyalty_scan)

    fun actionToCardInfo(): NavDirections = ActionOnlyNavDirections(R.id.action_to_loyalty_card_info)

    fun actionToRegistration(): NavDirections = ActionOnlyNavDirections(R.id.action_to_loyalty_registration)

    /**
     * The flag is captured when the directions are made, and each read of arguments builds a fresh
     * Bundle from it.
     */
    fun actionToAddCard(shouldAddCard: Boolean): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_to_loyalty_add_card
        override val arguments: Bundle get() = Bundle().apply { putBoolean("shouldAddCard", shouldAddCard) }
    }
}
