package params

import android.net.Uri
import app.consent4.UserDataProvider
import app.webview.chooser.UriPart
import app.tracking2.AppDataProvider

class AppAndUserParamsStrategy(
    private val appDataProvider: AppDataProvider,
    private val userDataProvider: UserDataProvider,
) : UriPart {
    override suspend fun apply(builder: Uri.Builder) {
        val appInfo = appDataProvider.getAppData()
        builder.appendQueryParameter("appId", appInfo.appId)
            .appendQueryParameter("appVersion", appInfo.appVersion)

        // playerId is added only when it is non-null, so without one the link carries just appId
        // and appVersion.
        userDataProvider.customerId?.let { builder.appendQueryParameter("playerId", it) }
    }
}
