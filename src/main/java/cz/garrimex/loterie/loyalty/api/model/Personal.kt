/*
 * Holds an address whose type defaults to "PERSONAL" when the JSON omits it.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Personal(@Json(name = "address") val address: String,
                    @Json(name = "type") val type: String = "PERSONAL"){

    companion object
}
