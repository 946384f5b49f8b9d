/*
 * Holds four optional strings mapped to snake_case JSON keys by the @Json names; every field
 * defaults to null, so an empty object yields an all-null instance.
 */
package cz.garrimex.loterie.retailtransition.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RetailBannerDto(
    @Json(name = "button_url")
    val buttonUrl: String? = null,
    @Json(name = "button_label")
    val buttonLabel: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "title")
    val title: String? = null,
)
