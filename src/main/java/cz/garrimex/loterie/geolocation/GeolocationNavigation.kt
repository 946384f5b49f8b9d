/*
 * Builds navigation directions for the geolocation flow, and the route carries only an action id
 * with no arguments.
 */
package cz.garrimex.loterie.geolocation

import geolocation.NavigationIds
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class GeolocationNavigation {
    companion object {
        fun blockedLocationRoute(): NavDirections {
            return ActionOnlyNavDirections(NavigationIds.blockedLocationAction)
        }
    }
}
