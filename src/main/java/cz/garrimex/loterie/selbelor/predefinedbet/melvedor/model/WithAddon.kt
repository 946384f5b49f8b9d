/*
 * Holds one flag, kingsPlay, which defaults to false when the JSON omits it.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonmodel.JsonModel

@JsonClass(generateAdapter = true)
data class WithAddon(
    @Json(name = "kingsPlay")
    val kingsPlay: Boolean = false
) : JsonModel
