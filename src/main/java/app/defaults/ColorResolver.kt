package app.defaults

import android.content.Context
import android.util.TypedValue

/**
 * Resolves a colour from the context's theme; 0 when the theme does not define it.
 */
object ColorResolver {
    fun resolve(context: Context, attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
    }
}
