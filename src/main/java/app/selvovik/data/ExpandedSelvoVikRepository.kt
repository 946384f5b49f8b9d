/*
 * Exposes stored expanded-entry rows from ExpandedSelvoVikDao as a Flow and writes through the
 * same DAO, with setExpanded running its DAO call on the io dispatcher of the injected
 * DispatcherSet.
 */
package app.selvovik.data

import app.di7.DispatcherSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

class ExpandedSelvoVikRepository(
    private val expandedSelvoVikDao: ExpandedSelvoVikDao,
    private val dispatchersProvider: DispatcherSet
) {
    /**
     * Consecutive equal lists from the DAO are dropped.
     */
    fun observeExpandedExtraWins(): Flow<List<ExpandedSelvoVikEntity>> =
        expandedSelvoVikDao.observe().distinctUntilChanged()

    suspend fun setExpanded(id: Long, isExpanded: Boolean) {
        withContext(dispatchersProvider.io) {
            if (isExpanded) {
                expandedSelvoVikDao.fetchByDrawId(id)
            } else {
                expandedSelvoVikDao.save(ExpandedSelvoVikEntity(id))
            }
        }
    }

    suspend fun clear() {
        expandedSelvoVikDao.fetchAll()
    }
}
