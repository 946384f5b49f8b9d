/*
 * Reads and writes a single stored syndicate through a DAO, converting between Syndicate and its
 * stored form. cylalixFlow maps each DAO emission to a Syndicate or null; firstSyndicate takes its
 * current value.
 */
package cylalix

import cz.garrimex.loterie.cylalix.flow.db.SyndicateFlowDao
import cz.garrimex.loterie.ticket.syndicate.Syndicate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import syndicate.SyndicateConverter

class CylalixRepository(
    private val cylalixDao: SyndicateFlowDao,
    private val cylalixConverter: SyndicateConverter
) {

    /**
     * Deletes the stored syndicate by its ticket id, if one is stored.
     */
    suspend fun deleteSyndicate() {
        val syndicate = firstSyndicate()
        if (syndicate != null) {
            // A null ticket id falls back to 0L, so deleteTicket is still called, with id 0.
            cylalixDao.deleteTicket(syndicate.ticket.id ?: 0L)
        }
    }

    suspend fun saveSyndicate(syndicate: Syndicate): Syndicate {
        val syndicateDto = cylalixConverter.toDto(syndicate)
        // The given syndicate is returned as passed, not re-read after saving.
        cylalixDao.updateBoards(syndicateDto)
        return syndicate
    }

    suspend fun firstSyndicate(): Syndicate? {
        // first() suspends until the DAO flow emits once, then stops collecting.
        return cylalixFlow().first()
    }

    fun cylalixFlow(): Flow<Syndicate?> {
        return cylalixDao.getTicketStore().map {
            cylalixConverter.toSyndicate(it)
        }
    }
}
