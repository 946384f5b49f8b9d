package xj

import android.content.Context
import app.defaults.errorMessage

/** Names an error in the words the user sees (the context's). */
class ErrorResolver(private val context: Context) {
    fun resolve(error: Throwable): String = error.errorMessage(context)
}

fun resolveErrorName(resolver: ErrorResolver?, error: Throwable): String = resolver?.resolve(error).orEmpty()
