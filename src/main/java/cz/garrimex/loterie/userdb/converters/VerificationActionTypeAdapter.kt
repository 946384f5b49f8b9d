/*
 * Converts verification action types to and from JSON strings through a single four-entry table,
 * so decoding and encoding use the same names.
 */
package cz.garrimex.loterie.userdb.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import verification.VerificationActionType

object VerificationActionTypeAdapter {
    private val actionsByJsonName = mapOf(
        "email" to VerificationActionType.EMAIL,
        "verification" to VerificationActionType.ID_VERIFICATION,
        "limits" to VerificationActionType.RG_GAME_LIMITS,
        "addMoney" to VerificationActionType.MONEY_DEPOSIT,
    )

    @FromJson
    fun fromJson(value: String): VerificationActionType {
        // Any string not in the table, for example "sms", decodes to UNKNOWN rather than failing.
        return actionsByJsonName.getOrDefault(value, VerificationActionType.UNKNOWN)
    }

    @ToJson
    fun toJson(value: VerificationActionType): String {
        // The reverse lookup scans the four entries, and a value with no entry, such as UNKNOWN,
        // is written as its toString() text.
        return actionsByJsonName.entries.firstOrNull { it.value == value }?.key
            ?: VerificationActionType.UNKNOWN.toString()
    }
}
