/*
 * Holds one decimal stake, read from and written to the JSON key "stake".
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonmodel.JsonModel
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MainGameStake(@Json(name = "stake") val stake: BigDecimal) : JsonModel
