/*
 * Wraps one integer that is read from and written to JSON under the key count.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonmodel.JsonModel

@JsonClass(generateAdapter = true)
data class ColumnCount(
    @Json(name = "count")
    val count: Int
) : JsonModel
