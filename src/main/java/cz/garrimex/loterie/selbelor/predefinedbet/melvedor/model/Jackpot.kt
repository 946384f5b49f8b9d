/*
 * Holds one exact BigDecimal amount, mapped to JSON under the key jackpot.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonmodel.JsonModel
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class Jackpot(
    @Json(name = "jackpot")
    val jackpot: BigDecimal
) : JsonModel
