/*
 * Exercises the user DAO on the database from DatabaseModule in three steps. An entity is stored
 * and read back equal, one decimal value is replaced and observed through the flow, and then the
 * row is cleared so that the read returns null.
 */
package cz.garrimex.loterie.userdb.db

import app.integration.model.UserEntity
import app.preferences.DatabaseModule
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The logged-in user's row, kept through DatabaseModule's user database and its DAO. */
@RunWith(RobolectricTestRunner::class)
class UserDatabaseTest {

    @Test
    fun userIsStoredReadBackUpdatedAndCleared() = runBlocking(Dispatchers.IO) {
        val database = DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication())
        val dao = DatabaseModule.provideUserDao(database)
        val user = UserEntity(
            "Jan", null, "CZK", "cs", "player-1", BigDecimal("120.50"), 1000L, "token-1", 2000L,
            false, true, LocalDateTime.of(2024, 5, 1, 10, 30),
        )
        dao.placeBet(user)
        assertEquals(user, dao.refreshTickets())

        // After this update the flow's first emission is the new amount, 99.90, not the stored
        // 120.50.
        dao.withdrawAmount(BigDecimal("99.90"))
        assertEquals(BigDecimal("99.90"), dao.getTicketsFlow().first())

        // Clears the stored row, so the same read that returned the entity now yields null.
        dao.loadTickets()
        assertNull(dao.refreshTickets())
        database.close()
    }
}
