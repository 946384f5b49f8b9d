package app.di3

import android.content.Context
import android.net.Uri
import app.resources.R
import app.webview.chooser.AuthorityPart

/**
 * Labels are read from the given context's resources on every call, never cached.
 */
internal object LabelFactory {

    fun createPrimaryLabel(context: Context): AuthorityPart {
        val label = context.getString(R.string.choose_search_type_primary_hint)
        return authorityOf(label)
    }

    fun createSecondaryLabel(context: Context): AuthorityPart {
        val label = context.getString(R.string.choose_search_type_secondary_hint)
        return authorityOf(label)
    }

    /** A label that names its scheme (http://localhost:18080) gives it to the links; a bare host keeps https. */
    private fun authorityOf(label: String): AuthorityPart {
        val uri = Uri.parse(label)
        return uri.encodedAuthority?.let { AuthorityPart(it, uri.scheme!!) } ?: AuthorityPart(label)
    }
}
