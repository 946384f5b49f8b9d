/*
 * Serializable request body combining an auth key, an Event, a location, a Publisher and a stage,
 * with defaults for the remaining fields.
 */
package app.mhub.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * purposeCodes is nullable and defaults to null, so callers can omit it.
 */
@Serializable
@SerialName("cz.garrimex.mhub.api.model.MHubRequest")
internal data class MHubRequest(
    val authKey: String,
    val event: Event,
    val location: String,
    val publisher: Publisher,
    val stage: String,
    val purposeCodes: String? = null,
    val responseDesignCategory: String = "mobile",
    // Serialized under the JSON key "$schema"
    @SerialName("\$schema")
    val schema: String = "mhub/consent",
    val value: Int = 0
)
