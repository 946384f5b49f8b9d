/*
 * Pairs two integers, count and numberCount, each carried under a JSON key of the same name.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonmodel.JsonModel

@JsonClass(generateAdapter = true)
data class NumberTimesCount(
  @Json(name = "count") val count: Int,
  @Json(name = "numberCount") val numberCount: Int
) : JsonModel
