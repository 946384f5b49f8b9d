/*
 * Loads a syndicate detail by id, forces its user share count to one, and maps it into a syndicate
 * paired with an overview flow.
 */
package app.obrevex

import app.resources3.SyndicateRepository
import cz.garrimex.loterie.ticket.syndicate.SyndicateWithFlow

class ObreVexTracker(
    private val syndicateWithFlowUseCase: SyndicateMapper,
    private val cylalixRepository: SyndicateRepository,
) {
    suspend fun trackSyndicate(
        syndicateId: String
    ) : SyndicateWithFlow {
        // The mapper copies usersShares into Syndicate.shares, so the returned syndicate always
        // reports one share.
        return cylalixRepository.getObreVex(syndicateId)
            .copy(usersShares = 1)
            .let { syndicateWithFlowUseCase.toSyndicateWithFlow(it) }
    }
}
