/*
 * Turns a throwable into text for the user in two stages. First, toGeneralError collapses the many
 * server ErrorCode values of an IgtException into a smaller set of GeneralIgtError values. Then
 * getMessageFor picks a string resource for some of those. Both public helpers go through
 * findGeneralError, which gives null for anything that is not an IgtException. In that case
 * getErrorMessage falls back to the default errorMessage(context) and isSsoError returns false.
 * Several GeneralIgtError values have no resource, so they also end in that fallback.
 */
package app.betting.error

import android.content.Context
import app.bridge.ResourceIds
import app.defaults.errorMessage
import cz.garrimex.loterie.bettingapi.errorhandling.ErrorCode
import cz.garrimex.loterie.bettingapi.errorhandling.GeneralIgtError

/**
 * Example: an IgtException with code DRAW_BREAK resolves to drawBreakMessage, while an IOException
 * goes straight to errorMessage(context).
 */
fun Throwable.getErrorMessage(context: Context): String = findGeneralError()?.getMessageFor(context) ?: errorMessage(context)

/**
 * True only for an IgtException whose code is MISSING_HEADER, NOT_AUTHORIZED,
 * PLAYER_SSO_CONNECTION_ERROR or ADMIN_SSO_CONNECTION_ERROR.
 */
fun Throwable.isSsoError(): Boolean = findGeneralError() == GeneralIgtError.SSO_ERROR

/**
 * Returns null for values without a listed resource, among them SSO_ERROR, INSUFFICIENT_FUNDS,
 * INVALID_NUMBER_OF_FRACTIONS, MIDNIGHT_GAME_BREAK and AML_CDD, so callers must supply their own
 * text for those.
 */
fun GeneralIgtError.getMessageFor(context: Context) =
    when (this) {
        GeneralIgtError.NOT_ENOUGH_FUTURE_DRAWS -> ResourceIds.notEnoughFutureDrawsMessage
        GeneralIgtError.PAYMENT_ERROR -> ResourceIds.paymentErrorMessage
        GeneralIgtError.PAYMENT_RESPONSIBLE_GAMING_LIMITS_ISSUE -> ResourceIds.gamingLimitsMessage
        GeneralIgtError.SYSTEM_ERROR -> ResourceIds.systemErrorMessage
        GeneralIgtError.INVALID_TICKET -> ResourceIds.invalidTicketMessage
        GeneralIgtError.PRIZE_TOO_HIGH -> ResourceIds.prizeTooHighMessage
        GeneralIgtError.CANCELLATION_EXPIRED -> ResourceIds.cancellationExpiredMessage
        GeneralIgtError.ALREADY_CANCELLED -> ResourceIds.alreadyCancelledMessage
        GeneralIgtError.DRAW_BREAK -> ResourceIds.drawBreakMessage
        GeneralIgtError.SPORTKA_DRAW_BREAK -> ResourceIds.sportkaDrawBreakMessage
        GeneralIgtError.PAYMENT_RESPONSIBLE_GAMING_PLAY_LIMITS_ISSUE -> ResourceIds.playLimitsMessage
        GeneralIgtError.PAYMENT_COOL_OFF_PERIOD_ISSUE -> ResourceIds.coolOffPeriodMessage
        GeneralIgtError.PAYMENT_RESPONSIBLE_GAMING_DAILY_LOSS_LIMITS_ISSUE -> ResourceIds.dailyLossLimitsMessage
        GeneralIgtError.PAYMENT_RESPONSIBLE_GAMING_MONTHLY_LOSS_LIMITS_ISSUE -> ResourceIds.monthlyLossLimitsMessage
        GeneralIgtError.ACCOUNT_DISABLED -> ResourceIds.accountDisabledMessage
        GeneralIgtError.UNKNOWN -> ResourceIds.unknownErrorMessage
        else -> null
    }?.let { context.getString(it) }

/**
 * Checks the throwable itself only, so an IgtException wrapped as the cause of another exception
 * is not found.
 */
fun Throwable.findGeneralError(): GeneralIgtError? = (this as? IgtException)?.toGeneralError()

/**
 * Several codes can share one general error. Any code not named below becomes UNKNOWN, including
 * the UNKNOWN code the mapper sets when the body is missing.
 */
internal fun IgtException.toGeneralError() =
    when (igtErrorResponse.code) {
        ErrorCode.DRAW_BREAK -> GeneralIgtError.DRAW_BREAK
        ErrorCode.CANCELLATION_EXPIRED -> GeneralIgtError.CANCELLATION_EXPIRED
        ErrorCode.END_TIME_BEFORE_NEXT_GAME_EVENT -> GeneralIgtError.SYSTEM_ERROR
        ErrorCode.ALREADY_CANCELLED -> GeneralIgtError.ALREADY_CANCELLED
        ErrorCode.NOT_ENOUGH_FUTURE_DRAWS -> GeneralIgtError.NOT_ENOUGH_FUTURE_DRAWS
        ErrorCode.PAYMENT_INSUFFICIENT_FUNDS -> GeneralIgtError.INSUFFICIENT_FUNDS
        ErrorCode.INVALID_NUMBER_OF_FRACTIONS -> GeneralIgtError.INVALID_NUMBER_OF_FRACTIONS
        ErrorCode.PAYMENT_RESPONSIBLE_GAMING_LIMITS_ISSUE -> GeneralIgtError.PAYMENT_RESPONSIBLE_GAMING_LIMITS_ISSUE
        ErrorCode.PAYMENT_RESPONSIBLE_GAMING_PLAY_LIMITS_ISSUE -> GeneralIgtError.PAYMENT_RESPONSIBLE_GAMING_PLAY_LIMITS_ISSUE
        ErrorCode.PAYMENT_COOL_OFF_PERIOD_ISSUE -> GeneralIgtError.PAYMENT_COOL_OFF_PERIOD_ISSUE
        ErrorCode.PAYMENT_RESPONSIBLE_GAMING_DAILY_LOSS_LIMITS_ISSUE -> GeneralIgtError.PAYMENT_RESPONSIBLE_GAMING_DAILY_LOSS_LIMITS_ISSUE
        ErrorCode.PAYMENT_RESPONSIBLE_GAMING_MONTHLY_LOSS_LIMITS_ISSUE -> GeneralIgtError.PAYMENT_RESPONSIBLE_GAMING_MONTHLY_LOSS_LIMITS_ISSUE
        ErrorCode.ACCOUNT_DISABLED -> GeneralIgtError.ACCOUNT_DISABLED

        // Payment failures other than insufficient funds and the gaming-limit cases are merged
        // into one generic payment error.
        ErrorCode.PAYMENT_GENERAL_ERROR,
        ErrorCode.PAYMENT_CONNECTION_ERROR,
        ErrorCode.PAYMENT_INVALID_EXPIRED_SESSION,
        -> GeneralIgtError.PAYMENT_ERROR

        // These four codes are the ones that isSsoError detects.
        ErrorCode.MISSING_HEADER,
        ErrorCode.NOT_AUTHORIZED,
        ErrorCode.PLAYER_SSO_CONNECTION_ERROR,
        ErrorCode.ADMIN_SSO_CONNECTION_ERROR,
        -> GeneralIgtError.SSO_ERROR

        ErrorCode.FUNCTION_SUPPRESSED,
        ErrorCode.INVALID_TRANSACTION,
        ErrorCode.JOIN_TIME_EXPIRED,
        ErrorCode.CREATE_TIME_EXPIRED,
        ErrorCode.JOIN_GAME_UNMATCHED,
        ErrorCode.JOIN_DRAW_DAY_UNMATCHED,
        ErrorCode.INTERNAL_CANCEL_FAILED,
        ErrorCode.CANNOT_CANCEL_SYNDICATE_WAGER,
        ErrorCode.CANNOT_CANCEL_INVALID_CDC,
        ErrorCode.GAME_NOT_ACTIVE,
        ErrorCode.GAME_NOT_DEFINED,
        ErrorCode.CLOSED_FOR_JOIN,
        ErrorCode.LSH_CONNECTION_ERROR,
        ErrorCode.INVALID_END_TIME,
        ErrorCode.DRAW_NOT_ACTIVE,
        ErrorCode.SYSTEM_INACTIVE,
        ErrorCode.SALES_CLOSED,
        -> GeneralIgtError.SYSTEM_ERROR

        // A top-level PRICE_TOO_HIGH lands here as INVALID_TICKET; only the nested field-error
        // form below gives PRIZE_TOO_HIGH.
        ErrorCode.INVALID_VALUE,
        ErrorCode.INVALID_SIZE,
        ErrorCode.INVALID_EMPTY,
        ErrorCode.INVALID_NULL,
        ErrorCode.INVALID_ASSERT_TRUE,
        ErrorCode.INVALID_ASSERT_FALSE,
        ErrorCode.INVALID_DIGITS,
        ErrorCode.INVALID_MIN_LENGTH,
        ErrorCode.INVALID_MAX_LENGTH,
        ErrorCode.INVALID_FUTURE,
        ErrorCode.INVALID_PAST,
        ErrorCode.TOO_MANY_BOARDS,
        ErrorCode.INVALID_BET_TYPE,
        ErrorCode.INVALID_NUMBER_OF_SELECTIONS,
        ErrorCode.VALUE_TOO_HIGH,
        ErrorCode.VALUE_TOO_LOW,
        ErrorCode.LEADING_ZERO,
        ErrorCode.PRICE_TOO_HIGH,
        ErrorCode.PRICE_TOO_LOW,
        -> GeneralIgtError.INVALID_TICKET

        // Looks into the per-field errors. For example, fieldErrors holding [INVALID_VALUE,
        // PRICE_TOO_HIGH] gives PRIZE_TOO_HIGH, while a null or empty list, or any list without
        // PRICE_TOO_HIGH, gives INVALID_TICKET.
        ErrorCode.INPUT_VALIDATION_FAILED -> {
            if (igtErrorResponse.fieldErrors?.find { it.code == ErrorCode.PRICE_TOO_HIGH } != null) {
                GeneralIgtError.PRIZE_TOO_HIGH
            } else {
                GeneralIgtError.INVALID_TICKET
            }
        }

        // MIDNIGHT_GAME_BREAK and AML_CDD keep their own general values, which getMessageFor
        // leaves without a resource.
        ErrorCode.MIDNIGHT_GAME_BREAK -> GeneralIgtError.MIDNIGHT_GAME_BREAK

        ErrorCode.AML_CDD -> GeneralIgtError.AML_CDD

        else -> GeneralIgtError.UNKNOWN
    }
