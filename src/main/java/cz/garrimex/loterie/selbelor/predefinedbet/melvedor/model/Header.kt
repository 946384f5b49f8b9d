/*
 * Carries a single HeaderType value, read from and written to JSON under the key type.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonmodel.HeaderType
import jsonmodel.JsonModel

@JsonClass(generateAdapter = true)
data class Header(
    @Json(name = "type")
    val type: HeaderType
): JsonModel
