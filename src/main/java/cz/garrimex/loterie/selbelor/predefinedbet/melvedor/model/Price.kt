/*
 * Holds one integer multiplier, carried under the JSON key "multiplier".
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonmodel.JsonModel

@JsonClass(generateAdapter = true)
data class Price(@Json(name = "multiplier") val multiplier: Int) : JsonModel
