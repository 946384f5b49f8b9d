/*
 * Picks a localized error-screen headline for a throwable, which may be null. Checks run in order:
 * connection or timeout, then server error, then the default.
 */
package app.state

import android.content.Context
import app.defaults.isConnectionOrTimeout
import app.defaults.isServerError
import app.res2.R

class HeadlineErrorMapper(
    private val context: Context
) : ThrowableMessageMapper {
    override fun toMessage(throwable: Throwable?): String =
        when {
            // Checked before the server case, so a throwable that matches both gets the connection
            // headline.
            throwable.isConnectionOrTimeout() -> context.getString(R.string.errorStateScreenConnectionHeadlineText)
            throwable.isServerError() -> context.getString(R.string.errorStateScreenServerHeadlineText)
            else -> context.getString(R.string.errorStateScreenDefaultHeadlineText)
        }
}
