package gamelink

import android.net.Uri

/**
 * The member of app.bravovel.WidgetLinkBuilder that GameWidgetLinkBuilder hands on by delegation
 * (Kotlin delegates only interfaces); the final class implements it.
 */
interface WidgetLinkBuilder {
    suspend fun buildOpenPageUri(key: String?, customInfo: String?): Uri
}
