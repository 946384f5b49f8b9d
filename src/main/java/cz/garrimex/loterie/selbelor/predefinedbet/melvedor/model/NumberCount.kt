/*
 * Holds a single integer carried under the JSON key "count".
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonmodel.JsonModel

@JsonClass(generateAdapter = true)
data class NumberCount(@Json(name = "count") val count: Int) : JsonModel
