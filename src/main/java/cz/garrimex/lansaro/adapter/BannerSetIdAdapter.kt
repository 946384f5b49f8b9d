/*
 * Maps BannerSetId values to single-letter JSON labels for Moshi, with both directions driven by
 * one shared map.
 */
package cz.garrimex.lansaro.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.consent3.BannerSetId

internal object BannerSetIdAdapter {
    private val labels = mapOf(
        BannerSetId.A to "A",
        BannerSetId.B to "B",
        BannerSetId.C to "C",
        BannerSetId.D to "D",
        BannerSetId.E to "E",
        BannerSetId.F to "F"
    )

    @FromJson
    fun fromJson(value: String): BannerSetId? {
        // Matching is exact, so "a" or any unknown label yields null.
        return labels.entries.find { it.value == value }?.key
    }

    @ToJson
    fun toJson(setId: BannerSetId): String? {
        return labels[setId]
    }
}
