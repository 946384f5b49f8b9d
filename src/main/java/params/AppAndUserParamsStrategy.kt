package params

import android.net.Uri
import app.consent4.UserDataProvider
import app.webview.chooser.UriPart
import tracking2.AppDataProvider

class AppAndUserParamsStrategy(
    private val appDataProvider: AppDataProvider,
    private val userDataProvider: UserDataProvider,
) : UriPart {
    override suspend fun apply(builder: Uri.Builder) {
        builder.appendQueryParameter("appId", appDataProvider.appInfo.appId)
            .appendQueryParameter("appVersion", appDataProvider.appInfo.appVersion)

        // playerId is added only when it is non-null, so without one the link carries just appId
        // and appVersion.
        userDataProvider.playerId?.let { builder.appendQueryParameter("playerId", it) }
    }
}
