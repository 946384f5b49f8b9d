/*
 * Decodes a JSON reply carrying a BannerTypes list alongside the three error fields that
 * ErrorResponse requires.
 */
package cz.garrimex.lansaro.model.response.bonus

import cz.garrimex.lansaro.model.response.ErrorResponse
import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * bannerTypes is non-null, so a JSON null there fails decoding, while the error fields accept
 * null.
 */
@Serializable
data class BonusResponse(
    @SerialName("BannerTypes") val bannerTypes: List<BannerType>,
    @SerialName("ErrorCode") override val errorCode: Int?,
    @SerialName("ErrorMessage") override val errorMessage: String?,
    @SerialName("ErrorAdditionalInfo") override val errorAdditionalInfo: ErrorAdditionalInfo?
) : ErrorResponse
