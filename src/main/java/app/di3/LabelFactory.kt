package app.di3

import android.content.Context
import app.resources.R
import app.webview.chooser.AuthorityPart

/**
 * Labels are read from the given context's resources on every call, never cached.
 */
internal object LabelFactory {

    fun createPrimaryLabel(context: Context): AuthorityPart {
        val label = context.getString(R.string.choose_search_type_primary_hint)
        return AuthorityPart(label)
    }

    fun createSecondaryLabel(context: Context): AuthorityPart {
        val label = context.getString(R.string.choose_search_type_secondary_hint)
        return AuthorityPart(label)
    }
}
