/*
 * Checks how ResultItemFactory turns a board result into a result row, and what it rejects. The
 * first test passes a two-set board result and reads the row's title, action label and description
 * using the application context. The second passes an item of no supported kind and expects an
 * IllegalStateException.
 */
package app.result2

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.garnolin.model.MatchableItem
import app.lottery.results.SportkaBoardMatchingNumbers
import app.lottery.results.SportkaBoardResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultItemFactoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun sportkaRowShowsBothSetsWithTheAdditionalNumber() {
        val row = ResultItemFactory().create(
            SportkaBoardResult(
                boardIndex = 2,
                firstSetMatchingNumbers = SportkaBoardMatchingNumbers(listOf(3, 17, 40), additionalNumbers = 1),
                secondSetMatchingNumbers = SportkaBoardMatchingNumbers(emptyList(), additionalNumbers = null),
            )
        )
        // The title is the board index written as text.
        assertEquals("2", row.getTitle(context))
        // The first set is the action label, the second the description.
        assertEquals("3, 17, 40 + 1", row.getActionLabel(context))
        // An empty second set with a null additional number is shown as the localised no-match
        // text.
        assertEquals("Žádná shoda", row.getDescription(context))
    }

    @Test
    fun otherResultRowsAreRefused() {
        val other = object : MatchableItem {}
        assertThrows(IllegalStateException::class.java) { ResultItemFactory().create(other) }
    }
}
