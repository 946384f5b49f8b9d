/*
 * Holds two required integers, sum and multiplier, which Moshi reads and writes under those same
 * keys.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonmodel.JsonModel

@JsonClass(generateAdapter = true)
data class SumAndPrice(
    @Json(name = "sum")
    val sum: Int,
    @Json(name = "multiplier")
    val multiplier: Int
) : JsonModel
