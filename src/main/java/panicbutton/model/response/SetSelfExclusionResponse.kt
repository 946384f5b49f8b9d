/*
 * Decodes the reply to a self-exclusion request, whose only field, ErrorCode, may be null.
 */
package panicbutton.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetSelfExclusionResponse(
    @SerialName("ErrorCode")
    val errorCode: Int?,
)
