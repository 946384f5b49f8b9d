/*
 * Maps PlayerRestriction, used here as PlayerLimitedAccess, to JSON labels for Moshi, with
 * NO_RESTRICTIONS carrying a null label.
 */
package cz.garrimex.lansaro.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.consent3.PlayerRestriction as PlayerLimitedAccess

internal object PlayerLimitedAccessAdapter {
    private val labels = mapOf(
        PlayerLimitedAccess.BANNED to "Banned",
        PlayerLimitedAccess.DECEASED to "Deceased",
        PlayerLimitedAccess.NO_RESTRICTIONS to null,
    )

    @FromJson
    fun fromJson(value: String): PlayerLimitedAccess? {
        return labels.entries.find { it.value == value }?.key
    }

    @ToJson
    fun toJson(setId: PlayerLimitedAccess): String? {
        // For NO_RESTRICTIONS the lookup returns null, the same result as an absent entry.
        return labels[setId]
    }
}
