package app.errors

import android.content.Context
import app.defaults.isConnectionOrTimeout
import app.resourceids.R

/**
 * Resolves a user-facing message for a throwable.
 */
fun Throwable.resolveErrorMessage(context: Context): String = when {
    // Only connection or timeout failures get the network text; everything else gets the generic
    // one.
    isConnectionOrTimeout() -> context.getString(R.string.err_network)
    else -> context.getString(R.string.err_generic)
}
