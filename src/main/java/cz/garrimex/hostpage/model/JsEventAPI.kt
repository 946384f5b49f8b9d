/*
 * Serializable pair of a nullable event name and its raw JSON payload.
 */
package cz.garrimex.hostpage.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class JsEventAPI(
    val eventData: JsonElement?,
    val eventName: EventName?
)
