/*
 * Maps GenderType to and from its string value. A string that matches no entry reads as UNKNOWN,
 * and a null gender is written as UNKNOWN's value.
 */
package cz.garrimex.loterie.loyalty.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import playerprofile.GenderType

object GenderTypeAdapter {

    @FromJson
    fun fromJson(value: String?): GenderType = value.let { gender ->
        GenderType.entries.firstOrNull { it.value == gender }
    } ?: GenderType.UNKNOWN

    @ToJson
    fun toJson(gender: GenderType?): String = gender?.value ?: GenderType.UNKNOWN.value
}
