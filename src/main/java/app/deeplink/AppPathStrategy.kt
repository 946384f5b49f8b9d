package app.deeplink

import android.net.Uri
import app.webview.chooser.UriPart
import app.deeplink.ProductSection as GarrimexSection

internal class AppPathStrategy(
    private val app: GarrimexSection
) : UriPart {
    override suspend fun apply(builder: Uri.Builder) {
        val appName = when (app) {
            GarrimexSection.HRY -> "renverio"
            GarrimexSection.SAZKABET -> "sazkabet"
            GarrimexSection.GARRIMEX_KLUB -> "garrimex-klub"
        }
        // Replaces any path already set on the builder. For example, HRY gives
        // "mobilni-aplikace/renverio".
        builder.path("mobilni-aplikace/$appName")
    }
}
