package cz.garrimex.loterie.cylalix.flow.typeandshare

import androidx.navigation.NavDirections
import app.resources3.CylalixNavDirections
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow

/**
 * Holds only a factory that wraps the flow in the shared cylalix directions.
 */
sealed class FlowTypeAndShareNavigation {
    companion object {
        fun toFlowAction(flow: CylalixFlow): NavDirections =
            CylalixNavDirections.toOverview(flow)
    }
}
