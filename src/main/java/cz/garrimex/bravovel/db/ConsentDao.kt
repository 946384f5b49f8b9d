/*
 * Declares the data access for consent rows, each keyed by a Purpose. Implementers supply the
 * queries, and two default methods are built on them. replaceConsents deletes the purposes of the
 * new rows and then inserts those rows. deleteExpiredConsents reads the rows, keeps those that are
 * too old and deletes their purposes.
 */
package cz.garrimex.bravovel.db

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.entity.ConsentEntity
import kotlin.time.Duration

interface ConsentDao {

    suspend fun insertConsent(consent: ConsentEntity)

    suspend fun getConsent(purpose: Purpose): ConsentEntity?

    suspend fun getConsents(purposes: List<Purpose>): List<ConsentEntity>

    fun observeConsents(purposes: List<Purpose>): Flow<List<ConsentEntity>>

    suspend fun deleteConsents(purposes: List<Purpose>)

    suspend fun insertConsents(consents: List<ConsentEntity>)

    suspend fun replaceConsents(consents: List<ConsentEntity>) {
        // Only purposes that appear in the new list are removed, so rows for other purposes stay
        // as they were.
        deleteConsents(consents.map { it.purpose })
        insertConsents(consents)
    }

    // Deletes the consents of the given purposes that have no change time or were last changed more than maxAge ago.
    suspend fun deleteExpiredConsents(purposes: List<Purpose>, maxAge: Duration) {
        val now = Clock.System.now()
        // statusChangedAt is read as a time in the device's current time zone. With maxAge of 30
        // days, a row changed 31 days ago is deleted, while one changed exactly 30 days ago is
        // kept because the test is a strict greater-than.
        val expired = getConsents(purposes).filter { entity ->
            entity.statusChangedAt
                ?.let { it.toInstant(TimeZone.currentSystemDefault()) }
                ?.let { now.minus(it) > maxAge }
                ?: true
        }
        // If nothing has expired, this passes an empty list to deleteConsents.
        deleteConsents(expired.map { it.purpose })
    }

    suspend fun updateConsentStatus(purpose: Purpose, status: LocalConsentStatus)
}
