/*
 * Holds one prize division as read by a generated Moshi adapter. number and name must be present
 * and non-null, while the four money and count fields become null when missing.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.draw.detail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class DivisionResponse(
    @Json(name =  "number") val number: Int,
    @Json(name =  "name") val name: String,
    @Json(name =  "amount") val amount: BigDecimal?,
    @Json(name =  "shareCount") val shareCount: Long?,
    @Json(name =  "estimatedJackpotOut") val estimatedJackpotOut: BigDecimal?,
    @Json(name =  "rollOverOut") val rollOverOut: BigDecimal?,
)
