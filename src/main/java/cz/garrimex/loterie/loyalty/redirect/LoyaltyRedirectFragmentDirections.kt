package cz.garrimex.loterie.loyalty.redirect

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import loyalty.R

/** The redirect sheet's ways out, as the loyalty graph's actions name them. */
object LoyaltyRedirectFragmentDirections {
    fun actionToLoyaltyRegistration(): NavDirections = ActionOnlyNavDirections(R.id.action_to_loyalty_registration)

    fun actionToLoyalty(): NavDirections = ActionOnlyNavDirections(R.id.action_to_loyalty)
}
