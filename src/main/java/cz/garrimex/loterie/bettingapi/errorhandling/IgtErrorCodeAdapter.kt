/*
 * Translates between ErrorCode constants and the fixed code strings in JSON error bodies, through
 * Moshi's @FromJson and @ToJson hooks once the object is registered as an adapter. Both directions
 * read the single jsonByCode table. A constant without a pair there reads back as UNKNOWN and
 * writes as null. Reading is lenient: any unlisted or null string becomes ErrorCode.UNKNOWN
 * instead of failing, and writing is the reverse lookup.
 */
package cz.garrimex.loterie.bettingapi.errorhandling

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal object IgtErrorCodeAdapter {

    /**
     * Each literal matches its constant's name, but the wire strings are fixed here and would not
     * follow a renamed constant. A pair listed twice only repeats the same key and string, so the
     * map still holds one string per code. No string maps to two codes, which is what lets
     * statusFromJson find at most one match.
     */
    private val jsonByCode = hashMapOf(
        ErrorCode.MISSING_HEADER to "MISSING_HEADER",
        ErrorCode.NOT_AUTHORIZED to "NOT_AUTHORIZED",
        ErrorCode.PLAYER_SSO_CONNECTION_ERROR to "PLAYER_SSO_CONNECTION_ERROR",
        ErrorCode.ADMIN_SSO_CONNECTION_ERROR to "ADMIN_SSO_CONNECTION_ERROR",
        ErrorCode.PAYMENT_INSUFFICIENT_FUNDS to "PAYMENT_INSUFFICIENT_FUNDS",
        ErrorCode.PAYMENT_RESPONSIBLE_GAMING_LIMITS_ISSUE to "PAYMENT_RESPONSIBLE_GAMING_LIMITS_ISSUE",
        ErrorCode.PAYMENT_INVALID_EXPIRED_SESSION to "PAYMENT_INVALID_EXPIRED_SESSION",
        ErrorCode.PAYMENT_GENERAL_ERROR to "PAYMENT_GENERAL_ERROR",
        ErrorCode.PAYMENT_CONNECTION_ERROR to "PAYMENT_CONNECTION_ERROR",
        ErrorCode.INVALID_END_TIME to "INVALID_END_TIME",
        ErrorCode.END_TIME_BEFORE_NEXT_GAME_EVENT to "END_TIME_BEFORE_NEXT_GAME_EVENT",
        ErrorCode.DRAW_NOT_ACTIVE to "DRAW_NOT_ACTIVE",
        ErrorCode.INVALID_NUMBER_OF_FRACTIONS to "INVALID_NUMBER_OF_FRACTIONS",
        ErrorCode.CLOSED_FOR_JOIN to "CLOSED_FOR_JOIN",
        ErrorCode.CLOSED_FOR_JOIN to "CLOSED_FOR_JOIN",
        ErrorCode.SINGLE_PLAYER_CANNOT_PURCHASE_ALL_FRACTIONS to "SINGLE_PLAYER_CANNOT_PURCHASE_ALL_FRACTIONS",
        ErrorCode.MAXIMUM_NUMBER_OF_FRACTIONS_EXCEEDED to "MAXIMUM_NUMBER_OF_FRACTIONS_EXCEEDED",
        ErrorCode.JOIN_TIME_EXPIRED to "JOIN_TIME_EXPIRED",
        ErrorCode.CREATE_TIME_EXPIRED to "CREATE_TIME_EXPIRED",
        ErrorCode.JOIN_GAME_UNMATCHED to "JOIN_GAME_UNMATCHED",
        ErrorCode.JOIN_DRAW_DAY_UNMATCHED to "JOIN_DRAW_DAY_UNMATCHED",
        ErrorCode.MAXIMUM_NUMBER_OF_CYLALIX_REACHED to "MAXIMUM_NUMBER_OF_CYLALIX_REACHED",
        ErrorCode.CYLALIX_SUPRESSED to "CYLALIX_SUPRESSED",
        ErrorCode.INVALID_CHARACTERS_IN_SYNDICATE_NAME to "INVALID_CHARACTERS_IN_SYNDICATE_NAME",
        ErrorCode.CANCELLATION_EXPIRED to "CANCELLATION_EXPIRED",
        ErrorCode.ALREADY_CANCELLED to "ALREADY_CANCELLED",
        ErrorCode.CANNOT_CANCEL_INVALID_CDC to "CANNOT_CANCEL_INVALID_CDC",
        ErrorCode.CANNOT_CANCEL_SYNDICATE_WAGER to "CANNOT_CANCEL_SYNDICATE_WAGER",
        ErrorCode.INTERNAL_CANCEL_FAILED to "INTERNAL_CANCEL_FAILED",
        ErrorCode.GAME_NOT_ACTIVE to "GAME_NOT_ACTIVE",
        ErrorCode.DRAW_BREAK to "DRAW_BREAK",
        ErrorCode.GAME_NOT_DEFINED to "GAME_NOT_DEFINED",
        ErrorCode.FUNCTION_SUPPRESSED to "FUNCTION_SUPPRESSED",
        ErrorCode.LSH_CONNECTION_ERROR to "LSH_CONNECTION_ERROR",
        ErrorCode.INVALID_TRANSACTION to "INVALID_TRANSACTION",
        ErrorCode.SYSTEM_INACTIVE to "SYSTEM_INACTIVE",
        ErrorCode.SALES_CLOSED to "SALES_CLOSED",
        ErrorCode.INVALID_TRANSACTION to "INVALID_TRANSACTION",
        ErrorCode.INPUT_VALIDATION_FAILED to "INPUT_VALIDATION_FAILED",
        ErrorCode.INVALID_VALUE to "INVALID_VALUE",
        ErrorCode.INVALID_SIZE to "INVALID_SIZE",
        ErrorCode.INVALID_EMPTY to "INVALID_EMPTY",
        ErrorCode.INVALID_NULL to "INVALID_NULL",
        ErrorCode.INVALID_ASSERT_TRUE to "INVALID_ASSERT_TRUE",
        ErrorCode.INVALID_ASSERT_FALSE to "INVALID_ASSERT_FALSE",
        ErrorCode.INVALID_DIGITS to "INVALID_DIGITS",
        ErrorCode.INVALID_MIN_LENGTH to "INVALID_MIN_LENGTH",
        ErrorCode.INVALID_MAX_LENGTH to "INVALID_MAX_LENGTH",
        ErrorCode.INVALID_FUTURE to "INVALID_FUTURE",
        ErrorCode.INVALID_PAST to "INVALID_PAST",
        ErrorCode.TOO_MANY_BOARDS to "TOO_MANY_BOARDS",
        ErrorCode.INVALID_BET_TYPE to "INVALID_BET_TYPE",
        ErrorCode.INVALID_NUMBER_OF_SELECTIONS to "INVALID_NUMBER_OF_SELECTIONS",
        ErrorCode.VALUE_TOO_HIGH to "VALUE_TOO_HIGH",
        ErrorCode.VALUE_TOO_LOW to "VALUE_TOO_LOW",
        ErrorCode.LEADING_ZERO to "LEADING_ZERO",
        ErrorCode.NOT_ENOUGH_FUTURE_DRAWS to "NOT_ENOUGH_FUTURE_DRAWS",
        ErrorCode.PRICE_TOO_HIGH to "PRICE_TOO_HIGH",
        ErrorCode.PRICE_TOO_LOW to "PRICE_TOO_LOW",
        ErrorCode.PAYMENT_RESPONSIBLE_GAMING_PLAY_LIMITS_ISSUE to "PAYMENT_RESPONSIBLE_GAMING_PLAY_LIMITS_ISSUE",
        ErrorCode.PAYMENT_COOL_OFF_PERIOD_ISSUE to "PAYMENT_COOL_OFF_PERIOD_ISSUE",
        ErrorCode.PAYMENT_RESPONSIBLE_GAMING_DAILY_LOSS_LIMITS_ISSUE to "PAYMENT_RESPONSIBLE_GAMING_DAILY_LOSS_LIMITS_ISSUE",
        ErrorCode.PAYMENT_RESPONSIBLE_GAMING_MONTHLY_LOSS_LIMITS_ISSUE to "PAYMENT_RESPONSIBLE_GAMING_MONTHLY_LOSS_LIMITS_ISSUE",
        ErrorCode.RECORD_NOT_FOUND to "RECORD_NOT_FOUND",
        ErrorCode.MIDNIGHT_GAME_BREAK to "MIDNIGHT_GAME_BREAK",
        ErrorCode.ACCOUNT_DISABLED to "ACCOUNT_DISABLED",
        ErrorCode.AML_CDD to "AML_CDD"
    )

    /**
     * Scans every key and compares its mapped string with the input, a linear pass over the table
     * on each call. HashMap key order is unspecified, which does not matter because the strings
     * are distinct. Example: "SALES_CLOSED" returns ErrorCode.SALES_CLOSED. An unlisted string, a
     * different case such as "sales_closed", or null matches nothing and falls to
     * ErrorCode.UNKNOWN, since no stored string is null and the comparison is case-sensitive.
     */
    @FromJson
    fun statusFromJson(value: String?): ErrorCode = jsonByCode.keys.firstOrNull {
        jsonByCode[it] == value
    } ?: ErrorCode.UNKNOWN

    /**
     * Plain map lookup: a null input or a code with no entry, such as ErrorCode.UNKNOWN, returns
     * null, so an unrecognised code read earlier is written back as null and not as its original
     * string.
     */
    @ToJson
    fun statusToJson(value: ErrorCode?): String? = jsonByCode[value]
}
