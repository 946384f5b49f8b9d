/*
 * Supplies one shared Json, created lazily on the first getJson call, that skips unknown keys and
 * falls back to defaults for invalid or null input.
 */
package hostpage.internal

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

private val jsonHolder = lazy { createJson() }

internal fun getJson(): Json = jsonHolder.value

private fun createJson(): Json = Json {
    configureJson(this)
}

// Boolean configuration flags of the shared Json instance.
private fun configureJson(builder: JsonBuilder) {
    builder.ignoreUnknownKeys = true
    builder.explicitNulls = false
    builder.coerceInputValues = true
}
