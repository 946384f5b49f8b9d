/*
 * Groups decoded banners under one set identifier.
 */
package cz.garrimex.lansaro.model.response.bonus

import app.consent3.BannerSetId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded banners keep the order of their source array.
 */
@Serializable
data class BannerSet(
    @SerialName("Banners") val banners: List<Banner>,
    @SerialName("SetID") val setId: BannerSetId
)
