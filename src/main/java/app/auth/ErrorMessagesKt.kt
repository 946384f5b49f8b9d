/*
 * Turns a Throwable into user-facing error text, and flags the API error codes that callers may
 * skip.
 */
package app.auth

import android.content.Context
import app.consent3.ApiException
import app.consent3.SsoErrorCode
import app.defaults.isNoConnection
import app.defaults.isServerError
import app.defaults.isTimeout
import app.res2.StyleIds

private val ignoredErrorCodes = setOf(
    SsoErrorCode.NO_SESSION,
    SsoErrorCode.DAILY_LOGIN_LIMIT,
)

/**
 * Checks run top to bottom and the first match wins, so connectivity, timeout and server checks
 * take priority over an ApiException's own message.
 */
internal fun Throwable.errorMessage(context: Context): String = when {
    isNoConnection() -> context.getString(StyleIds.errorNoConnection)
    isTimeout() -> context.getString(StyleIds.errorTimeout)
    isServerError() -> context.getString(StyleIds.errorServer)
    this is ApiException -> message ?: context.getString(StyleIds.errorGeneric)
    else -> context.getString(StyleIds.errorGeneric)
}

internal fun Throwable.isIgnoredError(): Boolean {
    // True only for an ApiException whose code is NO_SESSION or DAILY_LOGIN_LIMIT.
    return this is ApiException && this.errorCode in ignoredErrorCodes
}
