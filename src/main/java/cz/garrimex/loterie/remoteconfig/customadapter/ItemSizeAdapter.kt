/*
 * Converts between a JSON string and an ImageFitMode by matching each entry's jsonValue; an
 * unmatched string yields null.
 */
package cz.garrimex.loterie.remoteconfig.customadapter

import app.image.ImageFitMode
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ItemSizeAdapter {

    @FromJson
    fun fromJson(value: String): ImageFitMode? {
        return ImageFitMode.entries.firstOrNull { it.jsonValue == value }
    }

    @ToJson
    fun toJson(value: ImageFitMode): String {
        return value.jsonValue
    }
}
