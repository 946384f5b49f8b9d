/*
 * Holds an integer multiplier and duration plus a showAsMultiplication flag that defaults to false
 * when the constructor is called without it.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonmodel.JsonModel

@JsonClass(generateAdapter = true)
data class PriceAndDuration(
  @Json(name = "multiplier") val multiplier: Int,
  @Json(name = "duration") val duration: Int,
  @Json(name = "showAsMultiplication") val showAsMultiplication: Boolean = false
) : JsonModel
