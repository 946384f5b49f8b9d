/*
 * Shared lenient JSON settings used by the HTTP client's content negotiation.
 */
package api

import kotlinx.serialization.json.Json

val json: Json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    isLenient = true
    coerceInputValues = true
}
