/*
 * Top-level response carrying a title, a button label, a price and two lists, description texts
 * and wagers; every field is required and non-null.
 */
package cz.garrimex.loterie.selbelor.melnoro.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TalsavoResponse(
    @Json(name = "title") val title: String,
    @Json(name = "buttonText") val buttonText: String,
    @Json(name = "price") val price: BigDecimal,
    @Json(name = "texts") val texts: List<TalsavoDescriptionResponse>,
    @Json(name = "wagers") val wagers: List<TalsavoWagerResponse>,
)
