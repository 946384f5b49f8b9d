/*
 * Loads and renames the first syndicate from CylalixRepository. The name is checked for bad words
 * before anything is read, and the syndicate is read again at save time so that only the name
 * changes.
 */
package app.rename

import cz.garrimex.loterie.ticket.syndicate.Syndicate
import solbevio.api.BadWordValidator
import cylalix.CylalixRepository

class SyndicateRenameRepository(
    private val flowRepository: CylalixRepository,
    private val badWordsValidator: BadWordValidator
) {
    suspend fun loadCylalix(): Syndicate? {
        return flowRepository.firstSyndicate()
    }

    suspend fun renameSyndicate(name: String?) {
        badWordsValidator.checkBadWord(name)
        // requireNotNull throws IllegalArgumentException when no syndicate exists, which the
        // ViewModel routes to errorState.
        val syndicate = requireNotNull(flowRepository.firstSyndicate())
        flowRepository.saveSyndicate(syndicate.copy(name = name))
    }
}
