/*
 * Wraps the CylalixNavDirections builders, one per step that the redirection fragment can reach,
 * and each passes the given flow as the navigation argument.
 */
package cz.garrimex.loterie.cylalix.flow.redirection

import app.resources3.CylalixNavDirections
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import androidx.navigation.NavDirections

abstract class RedirectionActions {
    companion object {
        fun drawTypeAction(
            flow: CylalixFlow
        ): NavDirections = CylalixNavDirections.toDrawType(flow)

        fun syndicateSizeAction(
            flow: CylalixFlow
        ): NavDirections = CylalixNavDirections.toSyndicateSize(flow)

        fun overviewAction(
            flow: CylalixFlow
        ): NavDirections = CylalixNavDirections.toOverview(flow)
    }
}
