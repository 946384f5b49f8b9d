/*
 * Wires the AppsFlyer SDK into the tracking lifecycle. onCreate initialises the shared
 * AppsFlyerLib instance with the configured dev key and leaves it stopped, and each consent change
 * then starts or stops it.
 */
package analytics

import android.app.Application
import android.content.Context
import app.analytics.events.TrackingConsents
import app.tracking2.TrackingListener
import com.appsflyer.AppsFlyerLib

class AppsFlyerAnalytics(

    private val context: Context,

    private val configuration: AppsFlyerConfiguration,

) : TrackingListener {

    override fun onCreate(application: Application) {
        AppsFlyerLib.getInstance().run {
            // The null argument registers no conversion listener.
            init(configuration.devKey, null, application)
            setDebugLog(configuration.isLoggingEnabled)
            // Keep tracking stopped until the consents allow it.
            stop(true, context)
        }
    }

    override suspend fun onConsentsChanged(newConsents: TrackingConsents) {
        AppsFlyerLib.getInstance().run {
            // Both branches check isStopped, so repeating the same consent value changes nothing.
            if (newConsents.analyticsConsented && isStopped) {
                stop(false, context)
                start(context)
            } else if (!newConsents.analyticsConsented && !isStopped) {
                stop(true, context)
            }
        }
    }

}
