/*
 * Moshi writes these as F and M, while value holds 0 or 1.
 */
package cz.garrimex.chatapi.model.enums

import com.squareup.moshi.Json

enum class Gender(val value: Int) {
    @Json(name = "F") FEMALE(0),
    @Json(name = "M") MALE(1)
}
