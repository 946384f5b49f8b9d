package cz.garrimex.loterie.rules.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import lottery.rules.DivisionName

/**
 * One prize division of a lottery's rules; the fixed amount may be null.
 */
@JsonClass(generateAdapter = true)
data class DivisionResponse(
    @Json(name = "number") val number: Int,
    @Json(name = "name") val name: DivisionName,
    @Json(name = "fixedAmount") val fixedAmount: BigDecimal?
)
