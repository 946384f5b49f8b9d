/*
 * Converts ActionType values to and from the hyphenated JSON strings in one shared map, so reading
 * and writing use the same pairs.
 */
package cz.garrimex.loterie.remoteconfig.customadapter

import actiontype.ActionType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ActionTypeAdapter {

    private val textByActionType = mapOf(
        ActionType.TEXT to "text",
        ActionType.SOLID_BUTTON to "solid-button",
        ActionType.OUTLINED_BUTTON to "outlined-button"
    )

    // Reverse lookup: finds the action type whose JSON text matches the value
    @FromJson
    fun fromJson(value: String): ActionType? =
        textByActionType.entries.firstOrNull { it.value == value }?.key

    /**
     * Returns null for an action type that is not in the map.
     */
    @ToJson
    fun toJson(value: ActionType): String? = textByActionType[value]
}
