/*
 * Pairs a default banner with a list of use cases; missing keys fall back to an all-null banner
 * and an empty list.
 */
package cz.garrimex.loterie.retailtransition.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RetailTransitionDto(
    @Json(name = "default_retail_banner")
    val defaultRetailBanner: RetailBannerDto = RetailBannerDto(),
    @Json(name = "usecases")
    val usecases: List<UsecaseDto> = emptyList(),
)
