package cz.garrimex.loterie.geolocation

import geolocation.NavigationIds
import l2.ActionOnlyNavDirections
import l2.NavDirections

abstract class GeolocationNavigation {
    companion object {
        /**
         * Action-only directions carry no arguments, just the action id.
         */
        fun blockedLocationRoute(): NavDirections {
            return ActionOnlyNavDirections(NavigationIds.blockedLocationAction)
        }
    }
}
