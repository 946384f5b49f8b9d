/*
 * Nests Banner inside BannerSet inside this type, which ties banner sets to a type code.
 */
package cz.garrimex.lansaro.model.response.bonus

import app.consent3.BannerTypeCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * bannerTypeCode may decode as null; bannerSets may not.
 */
@Serializable
data class BannerType(
    @SerialName("BannerSets") val bannerSets : List<BannerSet>,
    @SerialName("BannerTypeCode") val bannerTypeCode : BannerTypeCode?
)
