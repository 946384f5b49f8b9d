/*
 * Maps ErrorCode to and from the message strings that the API returns.
 */
package cz.garrimex.loterie.loyalty.api.error

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object LoyaltyErrorCodeAdapter {

    /**
     * The messages differ from the enum names; for example, PHONE_ALREADY_REGISTERED is sent as
     * MOBILE_PHONE_ALREADY_REGISTERED. UNKNOWN has no entry.
     */
    private val codeToMessage = hashMapOf(
        ErrorCode.PHONE_ALREADY_REGISTERED to "MOBILE_PHONE_ALREADY_REGISTERED",
        ErrorCode.EMAIL_ALREADY_REGISTERED to "EMAIL_ALREADY_REGISTERED",
        ErrorCode.PLAYER_NOT_FOUND to "Player not found",
        ErrorCode.INCORRECT_DATA to "INCORRECT_DATA",
    )

    /**
     * The reverse lookup scans the keys for a matching message, so any unlisted string reads as
     * UNKNOWN.
     */
    @FromJson
    fun statusFromJson(value: String?): ErrorCode = value.let { responseValue ->
        codeToMessage.keys.find { key -> codeToMessage[key] == responseValue }
    } ?: ErrorCode.UNKNOWN

    /**
     * UNKNOWN has no message, so both UNKNOWN and null are written as null.
     */
    @ToJson
    fun statusToJson(value: ErrorCode?): String? = value?.let { codeToMessage[it] }
}
