package syndicate2

import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.ticket.syndicate.Syndicate

/**
 * Pairs a syndicate with the draw previews of its lottery.
 */
data class SyndicateAndDraws(
    val syndicate: Syndicate,
    val draws: List<DrawPreview>
)
