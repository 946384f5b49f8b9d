/*
 * Forwards analytics events whose category is "cmp" to an MHubTracker as MHubEvent objects and
 * ignores every other event. All the other TrackingListener callbacks here only call the
 * interface's default implementation.
 */
package push.handler

import android.app.Activity
import android.app.Application
import analytics.event.AnalyticsEvent
import analytics.event.Event
import analytics.event.ExponeaAttributesProvider
import app.analytics.events.TrackingConsents
import app.analytics2.MHubEvent
import app.analytics2.MHubTracker
import app.tracking2.TrackingListener
import com.google.firebase.messaging.RemoteMessage

class SdkPushHandler(private val sdk: MHubTracker) : TrackingListener {

  /**
   * Adds nothing beyond the default, as do the remaining pass-through overrides below.
   */
  override fun onEvent(event: ExponeaAttributesProvider?) {
    super.onEvent(event)
  }

  override suspend fun handleEvent(event: AnalyticsEvent) {
    if (event is Event) {
      if (event.category == "cmp") {
        // Property "1" is cast to String?, so a missing key gives null, but a non-String value
        // throws ClassCastException. A null screen becomes an empty screenName.
        val mHubEvent = MHubEvent(
          eventName = event.name,
          eventLabel = event.label,
          eventProperty1 = event.properties["1"] as String?,
          appId = event.app.appId,
          screenName = event.screen?.screenName.orEmpty(),
          authKey = event.app.authKey,
        )

        sdk.track(mHubEvent)
      }
    }
  }

  override suspend fun onConsentsChanged(consents: TrackingConsents) {
    super.onConsentsChanged(consents)
  }

  override fun onCreate(application: Application) {
    super.onCreate(application)
  }

  override fun onMessageReceived(message: RemoteMessage) {
    super.onMessageReceived(message)
  }

  override fun onActivityCreated(activity: Activity) {
    super.onActivityCreated(activity)
  }

  override fun onDestroy() {
    super.onDestroy()
  }
}
