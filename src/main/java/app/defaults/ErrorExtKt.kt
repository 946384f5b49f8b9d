/*
 * Sorts a throwable into no-connection, timeout or server-error kinds by its class, and turns the
 * kind into a user-facing message string from resources.
 */
@file:JvmName("ErrorExtKt")

package app.defaults

import io.ktor.client.plugins.ServerResponseException
import retrofit2.HttpException
import android.content.Context
import app.res2.StyleIds
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * The checks run in order, so the first matching kind wins, and anything unmatched gets the
 * generic message.
 */
fun Throwable.errorMessage(context: Context): String {
    return when {
        isNoConnection() -> context.getString(StyleIds.errorNoConnection)
        isTimeout() -> context.getString(StyleIds.errorTimeout)
        isServerError() -> context.getString(StyleIds.errorServer)
        else -> context.getString(StyleIds.errorGeneric)
    }
}

/**
 * A null receiver fails every is-check, so all these predicates return false for null.
 */
fun Throwable?.isConnectionOrTimeout() =
    isNoConnection() || isTimeout()

fun Throwable?.isNoConnection() =
    this is UnknownHostException ||
    this is ConnectException

fun Throwable?.isServerError() =
    this is HttpException ||
    this is ServerResponseException

fun Throwable?.isTimeout() =
    this is SocketTimeoutException ||
    this is TimeoutException
