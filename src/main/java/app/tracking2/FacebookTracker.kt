/*
 * Reports analytics events to the Facebook SDK. handleEvent sorts each event by its type and
 * screen data into one of four private helpers, and each helper builds a parameter bundle for the
 * AppEventsLogger. The logger lives in one field that onActivityCreated replaces and onDestroy
 * clears. onCreate must run first, because it initializes the SDK. Every helper calls the logger
 * through ?., so events arriving before the first activity is created, or after onDestroy, are
 * dropped without error.
 */
package app.tracking2

import android.app.Activity
import android.app.Application
import androidx.core.os.bundleOf
import app.analytics.events.TrackingConsents
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.messaging.RemoteMessage
import app.tracking.TrackingConfiguration
import analytics.event.AnalyticsEvent
import analytics.event.Event
import analytics.event.ExponeaAttributesProvider
import analytics.event.ScreenView
import app.model.enums.ProductData
import app.screen.ScreenRoute
import java.util.Currency

/**
 * Logs events to Facebook Analytics.
 */
class FacebookTracker(
    private val trackingConfiguration: TrackingConfiguration
) : TrackingListener {

    /**
     * Holds the logger for the most recently created activity. It is null until onActivityCreated
     * runs and again after onDestroy.
     */
    private var appEventsLogger: AppEventsLogger? = null

    override fun onEvent(attributesProvider: ExponeaAttributesProvider?) {
        // we don't need to do anything here
    }

    override suspend fun handleEvent(event: AnalyticsEvent) {
        // The first matching branch wins. A ScreenView that starts checkout and also has
        // productDisplay is logged only as InitiateCheckout. An Event whose screen is not PURCHASE
        // matches no branch and is not logged.
        when {
            event is Event && event.screen?.type == ScreenRoute.PURCHASE -> {
                logPurchase(event)
            }

            event is ScreenView && event.screen?.isCheckoutInitiation == true -> {
                logInitiateCheckout(event)
            }

            event is ScreenView && event.screen?.productDisplay != null -> {
                logViewProduct(event)
            }

            // Any ScreenView not caught above is logged as a generic ViewContent.
            event is ScreenView -> {
                logViewContent(event)
            }
        }
    }

    override fun onCreate(application: Application) {
        // Auto-init and automatic app-event logging are turned on before fullyInitialize, and the
        // app is activated only after initialization.
        FacebookSdk.sdkInitialize(application)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.fullyInitialize()

        AppEventsLogger.activateApp(application)

        // Enable debug logging in non-production builds
        if (!trackingConfiguration.isProduction) {
            FacebookSdk.setIsDebugEnabled(true)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        }
    }

    override suspend fun onConsentsChanged(consents: TrackingConsents) {
        // we don't need to do anything here
    }

    override fun onActivityCreated(activity: Activity) {
        // a new logger is bound to every created activity
        appEventsLogger = AppEventsLogger.newLogger(activity)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // we don't handle push messages with Facebook
    }

    override fun onDestroy() {
        appEventsLogger = null
    }

    /**
     * Nothing is logged unless both the order and the cart data are present. The amount comes from
     * the order's revenue and the currency is always CZK. content joins the products' full codes
     * with ", ", so products "A1" and "B2" give "A1, B2", and num_items is 2.
     */
    private fun logPurchase(event: Event) {
        val order = event.screen?.orderData
        val cart = event.screen?.cartData
        if (order != null && cart != null) {
            val params = bundleOf(
                "content_type" to "product",
                "currency" to "CZK",
                "content" to cart.products.joinToString(transform = ::productTitle),
                "num_items" to cart.products.size
            )
            appEventsLogger?.logPurchase(order.revenue, Currency.getInstance("CZK"), params)
        }
    }

    /**
     * Passed to joinToString as the transform, so each product appears by its fullCode.
     */
    private fun productTitle(product: ProductData): CharSequence {
        return product.fullCode
    }

    /**
     * siteCode joins the prefix and suffix with a dot, so "x" and "y" give "x.y". The vertical and
     * game codes may be null, and bundleOf stores null under those keys.
     */
    private fun logViewContent(event: ScreenView) {
        val params = bundleOf(
            "siteCode" to "${event.app.siteCodePrefix}.${event.app.siteCodeSuffix}",
            "verticalCode" to event.screen?.verticalCode?.value,
            "gameCode" to event.screen?.gameCode?.code
        )

        appEventsLogger?.logEvent("ViewContent", params)
    }

    /**
     * Uses the same "ViewContent" name as logViewContent but marks the content as a product named
     * by the game code and sends no siteCode. productDisplay only chose this branch and is not
     * sent.
     */
    private fun logViewProduct(event: ScreenView) {
        val params = bundleOf(
            "verticalCode" to event.screen?.verticalCode?.value,
            "content_type" to "product",
            "content_name" to event.screen?.gameCode?.code
        )

        appEventsLogger?.logEvent("ViewContent", params)
    }

    /**
     * Without cart data nothing is logged, and the event does not fall back to ViewContent.
     */
    private fun logInitiateCheckout(event: ScreenView) {
        val cart = event.screen?.cartData
        if (cart != null) {
            val params = bundleOf(
                "verticalCode" to event.screen?.verticalCode?.value,
                "content_type" to "product",
                "content_category" to "Checkout",
                "num_items" to cart.products.size
            )
            appEventsLogger?.logEvent("InitiateCheckout", params)
        }
    }
}
