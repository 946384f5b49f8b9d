/*
 * Moshi model for the access flag; the response's hasAccess negates denied.
 */
package cz.garrimex.loterie.obvenor.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ObveNorAccess(@Json(name = "denied") val denied: Boolean)
