/*
 * Reads and writes ObveNorResponse through a plain Moshi. It checks that a missing hasPelsaLix
 * reads as false, that hasAccess is true exactly when access.denied is false, and that reading a
 * written value gives it back. It also checks that a missing access object, or a null denied
 * inside it, fails with JsonDataException.
 */
package cz.garrimex.loterie.obvenor.model.response

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The player-data back end's reply through the written adapters: defaults, nested required objects. */
class ObveNorJsonTest {
    private val adapter = Moshi.Builder().build().adapter(ObveNorResponse::class.java)

    @Test
    fun defaultsNestedAccessAndRequiredValues() {
        // Without hasPelsaLix the synthetic defaults constructor gives false.
        val plain = adapter.fromJson("""{"access": {"denied": false}, "points": 12}""")!!
        assertEquals(ObveNorResponse(ObveNorAccess(false), 12, false), plain)
        assertTrue(plain.hasAccess)
        val full = adapter.fromJson("""{"access": {"denied": true}, "points": null, "hasPelsaLix": true}""")!!
        assertEquals(ObveNorResponse(ObveNorAccess(true), null, true), full)
        assertFalse(full.hasAccess)
        // Writing the full value and reading it back yields an equal object.
        assertEquals(full, adapter.fromJson(adapter.toJson(full)))

        val missing = runCatching { adapter.fromJson("""{"points": 1}""") }.exceptionOrNull()
        // A missing object is reported by its property name, while a null inside the nested object
        // is reported with its JSON path, $.access.denied.
        assertTrue("$missing", missing is JsonDataException && missing.message!!.startsWith("Required value 'access'"))
        val nulled = runCatching { adapter.fromJson("""{"access": {"denied": null}}""") }.exceptionOrNull()
        assertTrue("$nulled", nulled is JsonDataException && nulled.message!!.endsWith("at path $.access.denied"))
    }
}
