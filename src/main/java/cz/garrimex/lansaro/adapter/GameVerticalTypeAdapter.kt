package cz.garrimex.lansaro.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.consent3.GameVerticalType

internal object GameVerticalTypeAdapter {
    private val labels = mapOf(
        GameVerticalType.BINGO to "Bingo",
        GameVerticalType.E_SCRATCH to "ralveRex",
        GameVerticalType.INSTANT to "Instant",
        GameVerticalType.DRAW_BASED to "DrawBased",
        GameVerticalType.SPORTS_BETTING to "SportsBetting"
    )

    @FromJson
    fun fromJson(value: String): GameVerticalType? {
        // Labels must match exactly: "ralveRex" reads as E_SCRATCH, but "RalveRex" or any unknown
        // label reads as null.
        return labels.entries.find { it.value == value }?.key
    }

    @ToJson
    fun toJson(setId: GameVerticalType): String? {
        return labels[setId]
    }
}
