/*
 * Moshi adapter that writes Orientation values as the lowercase strings in orientationNames and
 * reads them back by searching that map's values. Matching is case-sensitive: "landscape" gives
 * LANDSCAPE, while "Landscape", null or any unlisted string gives null.
 */
package cz.garrimex.loterie.ralverex.model.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ralverex.detail.Orientation

object OrientationAdapter {
    private val orientationNames = mapOf(
        Orientation.PORTRAIT to "portrait",
        Orientation.LANDSCAPE to "landscape",
        Orientation.SENSOR to "sensor"
    )

    @ToJson
    fun fromOrientationToString(value: Orientation?): String? = orientationNames[value]

    @FromJson
    fun fromStringToOrientation(value: String?): Orientation? = orientationNames.entries
            .firstOrNull { it.value == value }
            ?.key
}
