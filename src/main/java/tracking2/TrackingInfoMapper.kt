/*
 * Builds an App2 analytics event from the configuration's version name and app id, reading both
 * again on every call.
 */
package tracking2

import analytics.App2
import app.tracking.TrackingConfiguration

internal class TrackingInfoMapper(
    private val trackingConfiguration: TrackingConfiguration
) : TrackingEventMapper {
    override fun toTrackingEvent(): App2 =
        App2(
            appVersionName = trackingConfiguration.versionName,
            appVersionId = trackingConfiguration.appId,
        )
}
