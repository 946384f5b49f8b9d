/*
 * Serializable event record nested in MHubRequest; only name must be given, since code and region
 * have defaults.
 */
package app.mhub.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.mhub.api.model.Event")
internal data class Event(
    val name: String,
    val code: String = "consent",
    val region: String = "MAIN"
)
