/*
 * Holds one prize entry and derives its reported type from the raw type and the merchandise
 * description.
 */
package cz.garrimex.loterie.bettingapi.model.response.evtavio

import app.lottery.model.PrizeType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrizeResponse(
    @Json(name = "merchandiseDescription")
    val merchandiseDescription: String?,
    @Json(name = "type")
    val rawType: PrizeType?,
    @Json(name = "prizeTierId")
    val prizeTierId: String?
) {
    // Merchandise described as "RENTA" is not reported as a prize type
    fun resolveType(): PrizeType? = when(rawType) {
        null                    -> null
        // Only the exact description RENTA suppresses the type; any other description, including
        // null, keeps MERCHANDISE.
        PrizeType.MERCHANDISE   -> when (merchandiseDescription) {
            "RENTA" -> null
            else -> PrizeType.MERCHANDISE
        }
    }
}
