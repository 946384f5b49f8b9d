/*
 * Carries the JSON "display" flag as one non-null Boolean.
 */
package cz.garrimex.loterie.cylalix.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CylalixNotificationConfig(@Json(name = "display") val display: Boolean)
