/*
 * Wraps one integer that is read from and written to JSON under the key duration.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonmodel.JsonModel

@JsonClass(generateAdapter = true)
data class Duration(
    @Json(name = "duration")
    val duration: Int
) : JsonModel
