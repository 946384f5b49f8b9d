/*
 * Maps a throwable to text through the presentation's mapping, falling back to an empty string.
 */
package app.lottery.util

import app.state.ErrorPresentation

fun describe(errorPresentation: ErrorPresentation?, throwable: Throwable): String {
    return errorPresentation?.descriptionMapping?.toMessage(throwable) ?: ""
}
