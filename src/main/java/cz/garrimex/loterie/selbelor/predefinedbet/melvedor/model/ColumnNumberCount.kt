/*
 * Pairs a column count with a number count, each stored as an integer JSON member of the same
 * name.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonmodel.JsonModel

@JsonClass(generateAdapter = true)
data class ColumnNumberCount(
    @Json(name = "columnCount")
    val columnCount: Int,
    @Json(name = "numberCount")
    val numberCount: Int
) : JsonModel
