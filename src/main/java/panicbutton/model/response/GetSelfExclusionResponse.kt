/*
 * Serializable self-exclusion reply; SerialName maps capitalized JSON keys to properties, and only
 * limits may be null.
 */
package panicbutton.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetSelfExclusionResponse(
	@SerialName("DataVersions")
	val dataVersions: String,
	@SerialName("ErrorCode")
	val errorCode: Int,
	@SerialName("ErrorMessage")
	val errorMessage: String,
	@SerialName("Limits")
	val limits: List<SelfExclusionLimitResponse>?
)
