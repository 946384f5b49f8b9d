/*
 * Maps a player-restrictions reply: PascalCase JSON keys feed the restriction list and the three
 * error fields that ErrorResponse requires.
 */
package cz.garrimex.lansaro.model.response.restrictions

import cz.garrimex.lansaro.model.response.ErrorResponse
import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * restrictions has no default and is not nullable, so decoding needs the PlayerRestrictions key
 * even when an error is reported.
 */
@Serializable
internal data class PlayerRestrictionsResponse(
    @SerialName("ErrorCode")
    override val errorCode: Int?,

    @SerialName("ErrorMessage")
    override val errorMessage: String?,

    @SerialName("PlayerRestrictions")
    val restrictions: List<RestrictionResponse>,

    @SerialName("ErrorAdditionalInfo")
    override val errorAdditionalInfo: ErrorAdditionalInfo?,
) : ErrorResponse
