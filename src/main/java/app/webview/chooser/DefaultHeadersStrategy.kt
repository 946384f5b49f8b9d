package app.webview.chooser

import android.net.Uri

/**
 * The part that asks the web site for its in-app (mobile) view, without the site's own header and
 * footer. The only evidence of the parameter is GameWidgetLinkBuilder, whose link without this part
 * sends mobileview=false instead.
 */
class DefaultHeadersStrategy : UriPart {

    override suspend fun apply(builder: Uri.Builder) {
        builder.appendQueryParameter("mobileview", "true")
    }
}
