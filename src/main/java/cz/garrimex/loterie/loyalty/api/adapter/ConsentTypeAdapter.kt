/*
 * Maps ConsentId to and from its string value. A string that matches no entry reads as UNKNOWN,
 * and a null id is written as UNKNOWN's value.
 */
package cz.garrimex.loterie.loyalty.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import playerprofile.ConsentId

object ConsentTypeAdapter {

    @FromJson
    fun fromJson(value: String?): ConsentId = value.let { responseValue ->
        ConsentId.entries.firstOrNull { it.value == responseValue }
    } ?: ConsentId.UNKNOWN

    @ToJson
    fun toJson(id: ConsentId?): String = id?.value ?: ConsentId.UNKNOWN.value
}
