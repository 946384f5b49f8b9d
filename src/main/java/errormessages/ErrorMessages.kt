package errormessages

import app.defaults.errorMessage
import toolbar.ScanToolbarConfig

/** The message that an error shows (app.defaults.errorMessage), read in the screen's context. */
object ErrorMessages {
    fun getMessage(config: ScanToolbarConfig?, error: Throwable): String = config?.let { error.errorMessage(it.context) }.orEmpty()
}
