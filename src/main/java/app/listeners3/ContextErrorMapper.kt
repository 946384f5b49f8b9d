/*
 * Maps a throwable to a message. Connection and timeout errors are checked before server errors,
 * and anything matching neither check gets the generic string lang6.
 */
package app.listeners3

import android.content.Context
import app.defaults.isConnectionOrTimeout
import app.defaults.isServerError
import app.results.di.StringRes
import app.state.ErrorPresentation

internal class ContextErrorMapper(context: Context) : ErrorPresentation(context, { t ->
    when {
        t.isConnectionOrTimeout() -> context.getString(StringRes.lang4)
        t.isServerError() -> context.getString(StringRes.lang5)
        else -> context.getString(StringRes.lang6)
    }
})
