/*
 * Pairs a Figure with an integer multiplier, stored in JSON under the keys figure and multiplier.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import figure.Figure
import jsonmodel.JsonModel

@JsonClass(generateAdapter = true)
data class FiguresAndPrice(
    @Json(name = "figure")
    val figure: Figure,
    @Json(name = "multiplier")
    val multiplier: Int
) : JsonModel
