/*
 * Sends only purchases to Firebase Analytics, as a custom event carrying the order's revenue, a
 * fixed CZK currency and the order id. Every lifecycle override only calls the TrackingListener
 * default, which does nothing.
 */
package app.tracking2

import android.app.Activity
import android.app.Application
import androidx.core.os.bundleOf
import app.analytics.events.TrackingConsents
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import analytics.event.AnalyticsEvent
import analytics.event.Event
import analytics.event.ExponeaAttributesProvider
import app.screen.ScreenRoute

class FirebaseTracker(
    private val firebaseAnalytics: FirebaseAnalytics
) : TrackingListener {

    override fun onEvent(attributesProvider: ExponeaAttributesProvider?) {
        super.onEvent(attributesProvider)
    }

    override suspend fun handleEvent(event: AnalyticsEvent) {
        // The same rule FacebookTracker uses for purchases: an Event whose screen route is
        // PURCHASE.
        if (event.isPurchase()) logPurchase(event)
    }

    override fun onCreate(application: Application) {
        super.onCreate(application)
    }

    override suspend fun onConsentsChanged(consents: TrackingConsents) {
        super.onConsentsChanged(consents)
    }

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun AnalyticsEvent.isPurchase() =
        this is Event && screen?.type == ScreenRoute.PURCHASE

    /**
     * Without orderData nothing is logged. Revenue is converted to Double for the standard VALUE
     * parameter.
     */
    private fun logPurchase(event: AnalyticsEvent) {
        event.screen?.orderData?.let { order ->
            val params = bundleOf(
                FirebaseAnalytics.Param.VALUE to order.revenue.toDouble(),
                FirebaseAnalytics.Param.CURRENCY to "CZK",
                "transactionId" to order.id
            )
            firebaseAnalytics.logEvent(EVENT_NAME_BET, params)
        }
    }

    companion object {
        /**
         * Purchases are reported under this custom name, not a predefined FirebaseAnalytics.Event
         * constant.
         */
        private const val EVENT_NAME_BET = "Bet"
    }
}
