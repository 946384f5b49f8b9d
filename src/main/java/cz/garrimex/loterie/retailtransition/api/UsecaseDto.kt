/*
 * Describes one use case read from JSON: style and type are required and non-null, while the other
 * six properties are nullable, and because none declares a default, missing keys become null.
 */
package cz.garrimex.loterie.retailtransition.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.retailtransition.RetailTransitionCase
import display.DisplayMode

@JsonClass(generateAdapter = true)
internal data class UsecaseDto(
    @Json(name = "bullets")
    val bullets: List<String>?,
    @Json(name = "info")
    val info: String?,
    @Json(name = "retail_banner")
    val retailBanner: RetailBannerDto?,
    @Json(name = "style")
    val style: DisplayMode,
    @Json(name = "title")
    val title: String?,
    @Json(name = "type")
    val type: RetailTransitionCase,
    @Json(name = "url")
    val url: String?,
    @Json(name = "url_fallback")
    val urlFallback: String?,
)
