/*
 * Each test instance builds a fresh in-memory database and checks the DAO's effect on stored rows:
 * setting an expanded draw replaces any earlier one, insert and deleteById act on single rows, and
 * setting null leaves none.
 */
package cz.garrimex.loterie.wincheck.db

import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The win check's expanded draws, kept in the in-memory Room database through the generated ExpandedDrawDao_Impl. */
@RunWith(RobolectricTestRunner::class)
class ExpandedDrawDaoTest {
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ExpandedDrawsDb::class.java).build()
    private val dao = database.expandedDrawDao()

    @After
    fun close() = database.close()

    /**
     * Takes only the first emission of the getAll flow and keeps just the draw ids, so each
     * assertion sees the table at that moment.
     */
    private suspend fun expanded() = dao.getAll().first().map { it.drawId }

    @Test
    fun oneDrawIsExpandedAtATimeAndCanBeCollapsed() = runBlocking<Unit>(Dispatchers.IO) {
        dao.setExpandedDraw(5)
        dao.setExpandedDraw(7)
        assertEquals(listOf(7L), expanded())

        dao.insert(ExpandedDrawEntity(9))
        // Deleting 7 after inserting 9 leaves 9 alone.
        dao.deleteById(7)
        assertEquals(listOf(9L), expanded())

        dao.setExpandedDraw(null)
        assertEquals(emptyList<Long>(), expanded())
    }
}
