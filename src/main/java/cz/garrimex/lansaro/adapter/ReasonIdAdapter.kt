/*
 * Maps ReasonId to numeric JSON codes, where 129 reads as RESTRICTED and every other number reads
 * as UNKNOWN.
 */
package cz.garrimex.lansaro.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.lansaro.model.response.ReasonId

internal object ReasonIdAdapter {
    private val codes = mapOf(
        ReasonId.RESTRICTED to 129
    )

    @FromJson
    fun fromJson(value: Int): ReasonId {
        return codes.entries.find { it.value == value }?.key ?: ReasonId.UNKNOWN
    }

    @ToJson
    fun toJson(setId: ReasonId): Int? {
        // UNKNOWN has no code, so it writes as null.
        return codes[setId]
    }
}
