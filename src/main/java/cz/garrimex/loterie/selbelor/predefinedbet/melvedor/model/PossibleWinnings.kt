/*
 * Wraps a MaxWinType whose JSON key is "winnings" while the Kotlin property is named maxWinType.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonmodel.JsonModel
import model.MaxWinType

@JsonClass(generateAdapter = true)
data class PossibleWinnings(
  @Json(name = "winnings") val maxWinType: MaxWinType
) : JsonModel
