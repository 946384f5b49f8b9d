/*
 * Turns a throwable, which may be null, into a localized description for the error screen:
 * connection or timeout first, then server error, otherwise the default text.
 */
package app.state

import android.content.Context
import app.defaults.isConnectionOrTimeout
import app.defaults.isServerError
import app.res2.R

open class DescriptionErrorMapper(
    val context: Context
) : ThrowableMessageMapper {
    override fun toMessage(throwable: Throwable?): String =
        when {
            // The first matching branch wins, so a throwable that passes both checks gets the
            // connection text.
            throwable.isConnectionOrTimeout() -> context.getString(R.string.errorStateScreenConnectionDescriptionText)
            throwable.isServerError() -> context.getString(R.string.errorStateScreenServerDescriptionText)
            else -> context.getString(R.string.errorStateScreenDefaultDescriptionText)
        }
}
