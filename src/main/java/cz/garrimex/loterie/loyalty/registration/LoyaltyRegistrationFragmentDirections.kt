package cz.garrimex.loterie.loyalty.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.di4.NavigationActions
import cz.garrimex.loterie.core.website.UrlWithHeaders
import loyalty.R

/** The registration's ways out: the new card (the loyalty graph's action) and the program's rules page (a web page). */
object LoyaltyRegistrationFragmentDirections {
    fun actionToRegistrationSuccess(): NavDirections = ActionOnlyNavDirections(R.id.action_to_loyalty_registration_success)

    fun actionToRules(url: String): NavDirections = NavigationActions.webView(UrlWithHeaders(url), false)
}
