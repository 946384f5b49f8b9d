package app.webview.chooser

import android.net.Uri

class AuthorityPart(private val host: String, private val scheme: String = "https") : UriPart {

    override suspend fun apply(builder: Uri.Builder) {
        // Scheme and host are set together, and the scheme defaults to https. The host is taken as encoded, so a
        // host with a port (the stand-in server's) keeps its colon.
        builder.scheme(scheme).encodedAuthority(host)
    }
}
