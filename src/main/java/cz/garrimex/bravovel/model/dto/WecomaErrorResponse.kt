/*
 * Error reply decoded from JSON; the nullable code comes from the "status" key.
 */
package cz.garrimex.bravovel.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WecomaErrorResponse(
    @SerialName("status")
    val code: Int?,
    val name: String,
    val message: String,
    val detail: String,
)
