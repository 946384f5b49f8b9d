/*
 * Moshi model for one attribute entry: a required id plus a type that defaults to "segmentation".
 */
package cz.garrimex.loterie.exponeaapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attributes(
    @Json(name="type")
    val type : String = "segmentation",
    @Json(name="id")
    val id : String
)
