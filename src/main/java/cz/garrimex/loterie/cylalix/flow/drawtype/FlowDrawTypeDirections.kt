/*
 * Turns a syndicate flow that is leaving the draw-type step into the navigation action that opens
 * the syndicate-size step.
 */
package cz.garrimex.loterie.cylalix.flow.drawtype

import androidx.navigation.NavDirections
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import app.resources3.CylalixNavDirections

abstract class FlowDrawTypeDirections {
    companion object {
        fun toDrawTypeDirection(flow: CylalixFlow): NavDirections =
            CylalixNavDirections.toSyndicateSize(flow)
    }
}
