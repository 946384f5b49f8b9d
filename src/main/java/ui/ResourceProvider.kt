package ui

import android.content.Context
import androidx.annotation.StringRes

/** The texts that a manual entry layout's binding shows, from the screen's context. */
class ResourceProvider(private val context: Context) {
    fun getString(@StringRes id: Int): String = context.getString(id)
}
