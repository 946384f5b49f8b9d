package app.tracking2

import android.content.Context
import app.AppInfo
import app.R
import app.tracking.TrackingConfiguration
import consent.service.BravoVelConfiguration

/**
 * The app's data in every tracking payload: id and version from the tracking configuration, the
 * division and auth key of the consent app, and the site settings of the app's resources.
 */
class TrackingAppDataProvider(
    private val context: Context,
    private val trackingConfiguration: TrackingConfiguration,
    private val consentConfiguration: BravoVelConfiguration,
) : AppDataProvider {

    override suspend fun getAppData() = AppInfo(
        appId = trackingConfiguration.appId,
        appVersion = trackingConfiguration.versionName,
        division = consentConfiguration.app.divisionSystemCode,
        siteType = context.getString(R.string.tracking_site_type),
        siteCodePrefix = context.getString(R.string.tracking_site_code_prefix),
        siteCodeSuffix = context.getString(R.string.app_code),
        authKey = consentConfiguration.app.key,
    )
}
