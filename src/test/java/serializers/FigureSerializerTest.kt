/*
 * Decodes a list of figures and encodes part of it back, checking the serializer in both
 * directions.
 */
package serializers

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import lobby.networking.Combination
import org.junit.Assert.assertEquals
import org.junit.Test

/** Lobby figures through FigureSerializer: shifted sums, known codes, and anything else kept as text. */
class FigureSerializerTest {
    @Test
    fun figuresReadAndWriteInBothDirections() {
        val list = ListSerializer(Combination.serializer())
        // "7" becomes the sum 12, "40" the known code THREES, and both "SEVEN" and "99" stay text.
        val figures = Json.decodeFromString(list, """["7", "40", "SEVEN", "99"]""")
        assertEquals(listOf(Combination.SumCombination(12), Combination.KnownCombination.THREES,
            Combination.OtherCombination("SEVEN"), Combination.OtherCombination("99")), figures)
        // Only THREES and "SEVEN" are written back, as "40" and the same text.
        assertEquals("""["40","SEVEN"]""", Json.encodeToString(list, figures.subList(1, 3)))
    }
}
