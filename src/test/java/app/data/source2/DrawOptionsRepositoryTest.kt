/*
 * Stores, replaces and clears one set of draw options through the repository, checking the
 * read-back after each write. The repository uses a DAO from a database built by the module, so a
 * save, a second save and a clear all land in the same stored row.
 */
package app.data.source2

import app.observable2.OptionType
import app.observable2.SelectedDrawOptions
import app.resources.DrawOptionsModule
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lottery.rules.DrawName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The draw options chosen for a ticket, kept in the draw-option database while the ticket is edited. */
@RunWith(RobolectricTestRunner::class)
class DrawOptionsRepositoryTest {

    @Test
    fun chosenDrawsAreStoredReplacedAndCleared() = runBlocking(Dispatchers.IO) {
        // The database is built with the Robolectric application as its context and is closed at
        // the end of the test.
        val database = DrawOptionsModule.provideDrawOptionsDatabase(RuntimeEnvironment.getApplication())
        val repository = DrawOptionsRepository(DrawOptionsModule.provideDrawOptionsDao(database), DrawOptionsMapper())
        // Nothing has been saved yet, so the read must be null; the later reads rely on this empty
        // start.
        assertNull(repository.getDrawOptions())

        val weekdays = SelectedDrawOptions(
            LotteryTag.SPORTKA, 4, setOf(DrawName.WEDNESDAY, DrawName.SUNDAY), null, false, null,
        )
        repository.saveDrawOptions(weekdays)
        assertEquals(weekdays, repository.getDrawOptions())
        // With Wednesday and Sunday both in the set, the stored options report MULTIPLE_CHOICE as
        // their selection mode.
        assertEquals(OptionType.MULTIPLE_CHOICE, repository.getDrawOptions()?.selectionMode)

        // One row only: saving again replaces the options, subscription end and booster included.
        val subscription = SelectedDrawOptions(
            LotteryTag.EXTRA_RENTA, 1, setOf(DrawName.ALL), LocalDate.of(2025, 3, 1), true, 2,
        )
        repository.saveDrawOptions(subscription)
        // This read goes through the flow's first value, so the getter and the flow are both
        // checked against the same stored row.
        assertEquals(subscription, repository.drawOptionsFlow().first())

        repository.clearDrawOptions()
        // After the clear, the read is null again, as it was before the first save.
        assertNull(repository.getDrawOptions())
        database.close()
    }
}
