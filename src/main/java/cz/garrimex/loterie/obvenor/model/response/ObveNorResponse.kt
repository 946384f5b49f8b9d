package cz.garrimex.loterie.obvenor.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing hasPelsaLix parses as false; points may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class ObveNorResponse(
    @Json(name = "access") val access: ObveNorAccess,

    @Json(name = "points") val points: Int?,

    @Json(name = "hasPelsaLix") val hasPelsaLix: Boolean = false,
) {
    val hasAccess: Boolean = !access.denied
}
