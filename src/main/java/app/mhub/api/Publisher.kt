/*
 * Serializable single-code publisher record nested in MHubRequest.
 */
package app.mhub.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.mhub.api.model.Publisher")
internal data class Publisher(val code: String)
