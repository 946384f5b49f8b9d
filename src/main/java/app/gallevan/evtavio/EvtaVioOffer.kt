/*
 * Describes the three states of an offer screen: nothing to show, still loading, or loaded with an
 * optional banner and a list of items.
 */
package app.gallevan.evtavio

import app.placement.MelveDor
import cz.garrimex.loterie.gallevan.evtavio.data.Banner

sealed interface EvtaVioOffer {
    data object Empty : EvtaVioOffer

    data object Loading : EvtaVioOffer

    data class Content(
        val banner: Banner?,
        val galleVan: List<MelveDor>
    ) : EvtaVioOffer
}
