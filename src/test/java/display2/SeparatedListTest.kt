/*
 * Checks joinWithLastSeparator: an empty list gives an empty string, and only the final pair takes
 * the last separator.
 */
package display2

import org.junit.Assert.assertEquals
import org.junit.Test

class SeparatedListTest {
    @Test
    fun lastPairTakesTheLastSeparator() {
        assertEquals("", emptyList<Int>().joinWithLastSeparator(", ", " a "))
        assertEquals("4 a 9", listOf(4, 9).joinWithLastSeparator(", ", " a "))
        assertEquals("1, 2, 3 a 4", listOf(1, 2, 3, 4).joinWithLastSeparator(", ", " a "))
    }
}
