/*
 * Moshi adapter that maps Method values to and from their uppercase names through one lookup
 * table.
 */
package cz.garrimex.apilogs.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import http.Method

object MethodAdapter {

    private val methodNames: Map<Method, String> = mapOf(
        Method.GET to "GET",
        Method.POST to "POST"
    )

    /**
     * An unknown name gives null, and a Method missing from the map also encodes as null.
     */
    @FromJson
    fun fromJson(value: String) = methodNames.entries.firstOrNull { it.value == value }?.key

    @ToJson
    fun toJson(reason: Method) = methodNames[reason]

}
