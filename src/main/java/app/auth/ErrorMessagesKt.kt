package app.auth

import android.content.Context
import app.consent3.ApiException
import app.consent3.ErrorCode
import app.defaults.isNoConnection
import app.defaults.isServerError
import app.defaults.isTimeout
import app.res2.StringIds

private val ignoredErrorCodes = setOf(
    ErrorCode.NO_SESSION,
    ErrorCode.DAILY_LOGIN_LIMIT,
)

/**
 * Order matters: connection, timeout and server checks win over an ApiException's own message,
 * which is shown only when non-null.
 */
internal fun Throwable.errorMessage(context: Context): String = when {
    isNoConnection() -> context.getString(StringIds.errorNoInternet)
    isTimeout() -> context.getString(StringIds.errorTimeout)
    isServerError() -> context.getString(StringIds.errorServer)
    this is ApiException -> message ?: context.getString(StringIds.errorGeneric)
    else -> context.getString(StringIds.errorGeneric)
}

/**
 * Any other throwable, or another error code, is not ignored.
 */
internal fun Throwable.isIgnoredError(): Boolean {
    return this is ApiException && this.errorCode in ignoredErrorCodes
}
